/*
 * Groups small one-step helpers for string building, security provider registration, ASN.1 field
 * reads, Room schema maps and sets, elliptic-curve arithmetic, batched SQL and LiveData posting.
 * Several helpers take the caller's StringBuilder, append to it, and register its full text with a
 * ConfigurableProvider. They then return either the same text, a new empty builder or a builder
 * seeded with a given string. Callers chaining registrations must therefore continue with the
 * returned builder, since the passed one keeps everything appended so far. No state is held
 * between calls.
 */
package app.database.migrations

import androidx.lifecycle.MutableLiveData
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.sqlite.db.SupportSQLiteDatabase
import app.base.Event
import java.io.IOException
import java.math.BigInteger
import java.util.HashMap
import java.util.HashSet
import okio.Path
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.math.ec.ECFieldElement
import org.bouncycastle.util.Arrays

object ProviderHelper {
    /**
     * The registered value is the builder's entire content, so any earlier text in sb forms part
     * of it, and sb keeps the appended text afterwards.
     */
    fun appendAndAddAlgorithm(sb: StringBuilder, str: String, str2: String, provider: ConfigurableProvider, str3: String) {
        sb.append(str)
        sb.append(str2)
        provider.addAlgorithm(str3, sb.toString())
    }

    fun addAlgorithmFromBuilder(sb: StringBuilder, str: String, provider: ConfigurableProvider, str2: String) {
        sb.append(str)
        provider.addAlgorithm(str2, sb.toString())
    }

    /**
     * The octets are cloned, so changing the returned array leaves the sequence's octet string
     * untouched; an index outside the sequence fails in getObjectAt.
     */
    fun cloneOctetsAt(seq: ASN1Sequence, index: Int): ByteArray = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(index)).getOctets())

    /**
     * Only leading and trailing characters up to space are dropped, so "  ab " gives 2.
     */
    fun trimmedLength(s: String): Int = s.trim().length

    /**
     * The result includes whatever sb already held, and sb itself is changed.
     */
    fun appendException(ex: Exception, sb: StringBuilder): String {
        sb.append(ex.toString())
        return sb.toString()
    }

    /**
     * Each TableInfo is appended through its toString form, in the order str, info1, str2, info2.
     */
    fun concatTableInfos(str: String, info1: TableInfo, str2: String, info2: TableInfo): String {
        val sb = StringBuilder(str)
        sb.append(info1)
        sb.append(str2)
        sb.append(info2)
        return sb.toString()
    }

    fun appendIOException(str: String, ex: IOException): String {
        val sb = StringBuilder(str)
        sb.append(ex)
        return sb.toString()
    }

    fun concatFour(s1: String, s2: String, s3: String, s4: String): String = s1 + s2 + s3 + s4

    fun appendPath(str: String, path: Path): String {
        val sb = StringBuilder(str)
        sb.append(path)
        return sb.toString()
    }

    fun concatOid(str: String, oid: ASN1ObjectIdentifier, str2: String): String {
        val sb = StringBuilder(str)
        sb.append(oid)
        sb.append(str2)
        return sb.toString()
    }

    /**
     * The size is appended in decimal, so a builder holding "size " and a three-element sequence
     * gives "size 3".
     */
    fun appendSequenceSize(seq: ASN1Sequence, sb: StringBuilder): String {
        sb.append(seq.size())
        return sb.toString()
    }

    fun appendTagNumber(obj: ASN1TaggedObject, sb: StringBuilder): String {
        sb.append(obj.getTagNo())
        return sb.toString()
    }

    /**
     * The class name follows str, so "x: " with a KeyParameter gives "x:
     * org.bouncycastle.crypto.params.KeyParameter".
     */
    fun prefixWithClassName(params: CipherParameters, str: String): String {
        return str + params.javaClass.getName()
    }

    /**
     * Registration happens first, and the returned string does not depend on it.
     */
    fun addAlgorithmAndConcat(provider: ConfigurableProvider, str: String, str2: String, str3: String, str4: String): String {
        provider.addAlgorithm(str, str2)
        return str3 + str4
    }

    /**
     * copyOf truncates or pads with nulls, so three args with length 2 pass only the first two,
     * and length 4 adds a null that prints as "null".
     */
    fun formatArgs(args: Array<out Any?>, length: Int, fmt: String, str: String): String  = String.format(fmt, *(args as Array<Any?>).copyOf(length))

    /**
     * The old builder keeps the registered text, and the caller continues with the fresh empty
     * one.
     */
    fun appendAddAndReset(sb: StringBuilder, str: String, str2: String, provider: ConfigurableProvider, str3: String): StringBuilder {
        sb.append(str)
        sb.append(str2)
        provider.addAlgorithm(str3, sb.toString())
        return StringBuilder()
    }

    fun appendAddAndStart(sb: StringBuilder, str: String, provider: ConfigurableProvider, str2: String, str3: String): StringBuilder {
        sb.append(str)
        provider.addAlgorithm(str2, sb.toString())
        return StringBuilder(str3)
    }

    /**
     * This uses the overload that also takes an OID, with the builder's full text as the value.
     */
    fun appendAddOidAndReset(sb: StringBuilder, str: String, provider: ConfigurableProvider, str2: String, oid: ASN1ObjectIdentifier): StringBuilder {
        sb.append(str)
        provider.addAlgorithm(str2, oid, sb.toString())
        return StringBuilder()
    }

    /**
     * Here the builder text, ending in the OID's dotted form, is the key and str is the value.
     */
    fun appendOidAddAndStart(sb: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, str: String, str2: String): StringBuilder {
        sb.append(oid)
        provider.addAlgorithm(sb.toString(), str)
        return StringBuilder(str2)
    }

    fun addOidAlgorithmAndStart(provider: ConfigurableProvider, str: String, oid: ASN1ObjectIdentifier, str2: String, str3: String): StringBuilder {
        provider.addAlgorithm(str, oid, str2)
        return StringBuilder(str3)
    }

    /**
     * Computes curveB × (curveA + constant); constant 3, curveA 2, curveB 5 gives 25.
     */
    fun multiplyAddLong(constant: Long, curveA: BigInteger, curveB: BigInteger): BigInteger = curveB.multiply(curveA.add(BigInteger.valueOf(constant)))

    /**
     * An existing entry under str is replaced, and the returned set is empty and unconnected to
     * the map.
     */
    fun putColumnAndNewSet(map: HashMap<String, Column>, str: String, column: Column, initialCapacity: Int): HashSet<Column> {
        map[str] = column
        return HashSet(initialCapacity)
    }

    /**
     * Adding a foreign key equal to one already present leaves the set unchanged.
     */
    fun addForeignKeyAndNewSet(set: HashSet<ForeignKey>, foreignKey: ForeignKey, initialCapacity: Int): HashSet<ForeignKey> {
        set.add(foreignKey)
        return HashSet(initialCapacity)
    }

    /**
     * intern returns a shared instance for equal identifiers; the constructor rejects strings that
     * are not a valid dotted identifier.
     */
    fun oidOf(str: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(str).intern()

    /**
     * Evaluates x² + a + b with the arguments taken in that order.
     */
    fun squareAndAdd(secp521R1Point2: ECFieldElement, secp521R1Point: ECFieldElement, secp521R1Point3: ECFieldElement): ECFieldElement = secp521R1Point2.square().add(secp521R1Point).add(secp521R1Point3)

    /**
     * Statements run in order with no transaction here, so if one throws, the earlier ones stay
     * applied and the later ones do not run.
     */
    fun execAllSql(supportDb: SupportSQLiteDatabase, s1: String, s2: String, s3: String, s4: String) {
        supportDb.execSQL(s1)
        supportDb.execSQL(s2)
        supportDb.execSQL(s3)
        supportDb.execSQL(s4)
    }

    /**
     * postValue can be called from any thread, and if several posts happen before dispatch, only
     * the last one is delivered.
     */
    fun postMessage(message: String, statusMessage: MutableLiveData<Event<String>>) {
        statusMessage.postValue(Event<String>(message))
    }

    /**
     * The value is str and str2 joined, registered under str3 with the OID.
     */
    fun addOidAlgorithm(str: String, str2: String, provider: ConfigurableProvider, str3: String, oid: ASN1ObjectIdentifier) {
        provider.addAlgorithm(str3, oid, str + str2)
    }

}

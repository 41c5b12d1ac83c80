/*
 * Builds, serializes and parses tag-length-value records, keeping values in four maps chosen by
 * the tag's first byte. A first byte of 0x5F, 0x9F or 0xDF selects the matching extended map; any
 * other first byte is dropped and the simple map is used. Either way the second byte is the key.
 * addBytes and parse fill the maps, build writes them out one group after another, and find and
 * toString read them through the same dispatch.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import unnamed.StringOps

class Tlv {
  private val MAGIC = 0x5F.toByte()
  private val MAGIC2 = 0x9F.toByte()
  private val MAGIC3 = 0xDF.toByte()
  /**
   * Each map holds one value per key, so adding the same tag again replaces the earlier value.
   */
  private val simple: MutableMap<Byte, ByteArray> = HashMap()

  private val extended: MutableMap<Byte, ByteArray> = HashMap()
  private val extended2: MutableMap<Byte, ByteArray> = HashMap()
  private val extended3: MutableMap<Byte, ByteArray> = HashMap()

  fun addByte(tag: ByteArray, v: Byte): Tlv {
    addBytes(tag, byteArrayOf(v))
    return this
  }

  /**
   * A bare byte becomes [0x00, tag], so it always goes to the simple map.
   */
  fun addByte(tag: Byte, v: Byte): Tlv {
    addBytes(byteArrayOf(0x00.toByte(), tag), byteArrayOf(v))
    return this
  }

  fun addBytes(tag: ByteArray, v: ByteArray): Tlv {

    // Only tag[0] and tag[1] are read, so tag needs at least two bytes, as Tags.from always gives.
    if (tag[0] == MAGIC) {
      extended[tag[1]] = v
    } else if (tag[0] == MAGIC2) {
      extended2[tag[1]] = v
    } else if (tag[0] == MAGIC3) {
      extended3[tag[1]] = v
    } else {
      simple[tag[1]] = v
    }

    return this
  }

  fun build(): ByteArray {
    val out = ByteArrayOutputStream()

    // Simple entries are written first, then the 5F, 9F and DF groups. Within a group, HashMap
    // iteration decides the order, not the order of adding. For example, tag 0x18 with value
    // [0x07] is written as 18 01 07.
    for (key in simple.keys) {
      out.write(key.toInt())
      // The length takes one byte: write(int) keeps only the low 8 bits, so values must stay under
      // 256 bytes.
      out.write(simple[key]!!.size)
      out.write(simple[key], 0, simple[key]!!.size)
    }


    for (key in extended.keys) {
      // Extended entries are written prefix first, so tag 5F 0C with value [0x01] becomes 5F 0C 01
      // 01.
      out.write(MAGIC.toInt())
      out.write(key.toInt())
      out.write(extended[key]!!.size)
      out.write(extended[key], 0, extended[key]!!.size)
    }
    for (key in extended2.keys) {
      out.write(MAGIC2.toInt())
      out.write(key.toInt())
      out.write(extended2[key]!!.size)
      out.write(extended2[key], 0, extended2[key]!!.size)
    }
    for (key in extended3.keys) {
      out.write(MAGIC3.toInt())
      out.write(key.toInt())
      out.write(extended3[key]!!.size)
      out.write(extended3[key], 0, extended3[key]!!.size)
    }

    return out.toByteArray()
  }

  fun find(tag: ByteArray): ByteArray? {
    return if (tag[0] == MAGIC) {
      extended[tag[1]]
    } else if (tag[0] == MAGIC2) {
      extended2[tag[1]]
    } else if (tag[0] == MAGIC3) {
      extended3[tag[1]]
    } else {
      simple[tag[1]]

    }
  }

  override fun toString(): String {
    val b: StringBuilder = StringBuilder()
    for (key in simple.keys) {
      StringOps.appendHexThenString(key.toInt() and 0xFF, b, "=")
      b.append(ByteUtils.bytesToHexString(simple[key]!!))
      b.append("\n")
    }
    for (key in extended.keys) {
      b.append("5F")
      StringOps.appendHexThenString(key.toInt() and 0xFF, b, "=")
      b.append(ByteUtils.bytesToHexString(extended[key]!!))
      b.append("\n")
    }
    for (key in extended2.keys) {
      b.append("9F")
      StringOps.appendHexThenString(key.toInt() and 0xFF, b, "=")
      b.append(ByteUtils.bytesToHexString(extended2[key]!!))
      b.append("\n")
    }
    for (key in extended3.keys) {
      b.append("DF")
      StringOps.appendHexThenString(key.toInt() and 0xFF, b, "=")
      b.append(ByteUtils.bytesToHexString(extended3[key]!!))
      b.append("\n")
    }
    return "Tlv{" +
        b +
        "}";
  }

  companion object {
    fun parse(b: ByteArray): Tlv {
      val tlv = Tlv()
      val b1 = ByteArrayInputStream(b)
      while (b1.available() > 0) {

        // A prefix byte means the next byte is the key. For example, 18 02 AB CD 5F 0C 01 01 gives
        // simple[0x18] = AB CD and extended[0x0C] = 01.
        var tag = b1.read().toByte()
        var is5f = false
        var is5g = false
        var is5h = false
        if (tag == Tlv().MAGIC) {
          is5f = true
          tag = b1.read().toByte()
        } else if (tag == Tlv().MAGIC2) {
          is5g = true
          tag = b1.read().toByte()
        } else if (tag == Tlv().MAGIC3) {
          is5h = true
          tag = b1.read().toByte()
        }

        // read() returns 0 to 255, or -1 at end of input, in which case ByteArray(-1) throws.
        val tl = b1.read()
        val bytes = ByteArray(tl)
        b1.read(bytes, 0, tl)
        if (is5f) {
          tlv.extended[tag] = bytes
        } else if (is5g) {
          tlv.extended2[tag] = bytes
        } else if (is5h) {
          tlv.extended3[tag] = bytes
        } else
          tlv.simple[tag] = bytes

      }
      return tlv
    }
  }
}

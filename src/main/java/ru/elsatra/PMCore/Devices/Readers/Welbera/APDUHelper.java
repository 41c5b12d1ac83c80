/*
 * Serializes APDU objects into flat byte arrays. A command becomes its four header bytes plus,
 * depending on its case, a two-byte Lc with data and a two-byte Le. A response becomes its data
 * followed by SW1 and SW2.
 */
package ru.elsatra.PMCore.Devices.Readers.Welbera;

import java.util.ArrayList;
import java.util.List;

import org.joou.payme.UByte;

import ru.elsatra.PMCore.ArrayHelpers;

public class APDUHelper
{
    /**
     * Lc and Le are always written as two bytes, high byte first. Lc also sets how many strData
     * elements are copied, so strData must hold at least that many. Example: Lc 00 10 in case 3
     * gives 4 + 2 + 16 = 22 bytes. An unknown case yields null.
     */
    public static byte[] PackCommandAPDU(CommandAPDU obj)
    {
        List<UByte> output = new ArrayList<>();

        output.add(obj.byCLA);
        output.add(obj.byINS);
        output.add(obj.byP1);
        output.add(obj.byP2);

        int ldata = obj.byLc[0].intValue() * 256 + obj.byLc[1].intValue();

        switch (obj.byCase) {
            case CASE_1:
                break;
            case CASE_2:
                for (int i = 0; i < 2; i++)
                    output.add(obj.byLe[i]);
                break;
            case CASE_3:
                for (int i = 0; i < 2; i++)
                    output.add(obj.byLc[i]);
                for (int i = 0; i < ldata; i++)
                    output.add(obj.strData[i]);
                break;
            case CASE_4:
                for (int i = 0; i < 2; i++)
                    output.add(obj.byLc[i]);
                for (int i = 0; i < ldata; i++)
                    output.add(obj.strData[i]);
                for (int i = 0; i < 2; i++)
                    output.add(obj.byLe[i]);
                break;
            default:
                return null;
        }

        return ArrayHelpers.ByteListToArray(output);
    }

    /**
     * Example: byLr 3 gives a 5-byte array, with data bytes 0 to 2 followed by SW1 and SW2.
     */
    public static byte[] PackResponseAPDU(ResponseAPDU obj)
    {
        byte[] output = new byte[obj.byLr + 2];

        System.arraycopy(obj.strData, 0, output, 0, obj.byLr);

        output[obj.byLr] = obj.bySW1;
        output[obj.byLr + 1] = obj.bySW2;

        return output;
    }
}

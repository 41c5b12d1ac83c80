/*
 * Maps an integer selector to one prebuilt reader command and passes it to demoUtil.updateCmd; a
 * selector without a case sends nothing. Most cases only pick an a_2 constructor and its fixed
 * arguments. Case 1 instead derives its payload through ThreeDes from the static randomNum array,
 * which setRandomNum replaces, so that call has to come before case 1 for the caller's bytes to be
 * used.
 */
package ru.elsatra.PMCore.Devices.Readers.Welbera.generic_SDK;

import com.welbera.api.util.Util;
import com.welbera.keypos.SetPhoneType;
import com.welbera.keypos.a_2;

import java.util.ArrayList;
import java.util.Hashtable;

import ru.elsatra.PMCore.Devices.Readers.Welbera.ThreeDes;
import ru.elsatra.PMCore.Devices.Readers.Welbera.generic_SDK.util.demoUtil;

public class ChooseCommand {

    /**
     * Static, so one array is shared by every instance; setRandomNum stores the caller's array
     * reference rather than a copy, so later changes to that array reach case 1.
     */
    static private byte[] randomNum = new byte[16];

    public void initCmd(int choose) {
        switch (choose) {
            case 0 : {
                a_2 command = new a_2();
                demoUtil.updateCmd(command);
                break;
            }

            case 1 : {
                byte[] ff = new byte[]{(byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff,
                        (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff};
                // Runs ThreeDes.decryptMode over sixteen 0xff bytes together with the current
                // randomNum; the result goes to the two-argument a_2 constructor with the number
                // 4.
                byte[] IPEK = ThreeDes.decryptMode(ff, randomNum);
                demoUtil.updateCmd(new a_2(IPEK, 4));
                break;
            }

            case 2 : {
                demoUtil.updateCmd(new a_2(15));
                break;
            }
            case 6 : {
                demoUtil.updateCmd(new a_2(6));
                break;
            }

            case 7 : {
                demoUtil.updateCmd(new a_2(5));
                break;
            }
            case 8 : {
                demoUtil.updateCmd(new a_2(Util.b("0643"), 16));
                break;
            }
            case 9 : {
                demoUtil.updateCmd(new a_2(Util.b("0643"), 17));
                break;
            }
            case 10 : {
                demoUtil.updateCmd(new a_2("12345678".getBytes(), 18));
                break;
            }
            case 11 : {
                demoUtil.updateCmd(new a_2(7));
                break;
            }
            case 12 : {
                demoUtil.updateCmd(new a_2("123456".getBytes()));
                break;
            }
            case 13 : {
                demoUtil.updateCmd(new a_2((byte)0x10, 12));
                break;
            }
            case 14 : {
                demoUtil.updateCmd(new SetPhoneType(SetPhoneType.PhoneType.Android));
                break;
            }
            case 15 : {
                // Keyed by line number: keys 1 to 9 and 11 to 20 are set and key 10 is not; the
                // blank entries are sent along with the filled ones, since Hashtable accepts no
                // null values.
                Hashtable<Integer, String> titleandline = new Hashtable<Integer, String>();
                titleandline.put(1, "ВСТАВЬТЕ КАРТУ");
                titleandline.put(2, "ВРЕМЯ ИСТЕКЛО");
                titleandline.put(3, "ОТМ. ДЛЯ ВЫХОДА");
                //添加Line4
                titleandline.put(4, "ОШИБКА ОПЕРАЦИИ");

                titleandline.put(5, "");
                titleandline.put(6, "");
                titleandline.put(7, "");
                titleandline.put(8, "");
                titleandline.put(9, "");
                titleandline.put(11, "");
                titleandline.put(12, "ВВЕДИТЕ PIN");
                titleandline.put(13, "ОНЛАЙН PIN");
                titleandline.put(14, "ОФЛАЙН PIN");
                titleandline.put(15, "ПОСЛ.ПОПЫТКА");
                titleandline.put(16, "НЕВЕРНЫЙ PIN");
                titleandline.put(17, "ВЫТАЩИТЕ КАРТУ");
                titleandline.put(18, "");
                titleandline.put(19, "НЕТ СОЕДИНЕНИЯ");
                titleandline.put(20, "");
                // Any exception from building or sending this command is printed and swallowed, so
                // initCmd still returns normally.
                try {
                    demoUtil.updateCmd(new a_2(titleandline));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 16 : {
                ArrayList<Integer> delids = new ArrayList<Integer>();
                // Fills 1 through 20 inclusive, twenty entries, including 10, a key that case 15
                // never sets.
                for (int i = 1; i <= 20; i++) {
                    delids.add(i);
                }
                demoUtil.updateCmd(new a_2(delids));
                break;
            }
            case 18 : {
                demoUtil.updateCmd(new a_2(8));
                break;
            }
            case 20 : {
                demoUtil.updateCmd(new a_2(1));
                break;
            }
            // Selectors 3, 4, 5, 17, 19, negatives and anything above 20 end here and send
            // nothing.
            default:
                break;
        }
    }

    /**
     * 设置随机数
     */
    public void setRandomNum(byte[] rand) {
        randomNum = rand;
    }
}

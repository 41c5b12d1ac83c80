/*
 * Turns a command string plus a sub-command number into one reader command and passes it to
 * demoUtil.updateCmd. set_command stores the number in subCmdID and then calls initCmd, which
 * picks one of seven builders by string comparison. Each builder switches on the number and
 * assembles the payload bytes; most send nothing for an unknown number. The purchase and card-info
 * builders also write their mode byte into the shared TransData.encryptedMode, and the third
 * purchase step sends only when demoUtil.icTransStep1Data and icTransStep2Data are both set.
 */
package ru.elsatra.PMCore.Devices.Readers.Welbera.generic_SDK;

import android.widget.ListView;

import com.welbera.api.util.Util;
import com.welbera.keypos.a_2;
import com.welbera.keypos.e;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.elsatra.PMCore.Devices.Readers.Welbera.generic_SDK.util.Const;
import ru.elsatra.PMCore.Devices.Readers.Welbera.ThreeDes;
import ru.elsatra.PMCore.Devices.Readers.Welbera.generic_SDK.util.TransData;
import ru.elsatra.PMCore.Devices.Readers.Welbera.generic_SDK.util.demoUtil;
import ru.elsatra.PMCore.Logger;
import ru.elsatra.PMCore.PMEngine;

public class ChooseSubcommand {

    /**
     * Static, so the row chosen by getData is shared across instances and kept between calls; when
     * no row matches, the earlier row (or null) is used again.
     */
    static private String[] subcmd = null;
    @SuppressWarnings("unused")
	private ListView listView;

    /**
     * Stays -1 until set_command runs; -1 matches no case in any builder, and only the card-info
     * builder still sends, with mode 1.
     */
    private int subCmdID = -1;	//子命令
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
	private List<String> getData(String s)
    {
    	// A null key is logged and yields null rather than an empty list.
    	if (s == null) {
    		Logger.Companion.i("", "");
    		return null;
    	}
        ArrayList<String> data = new ArrayList();
        int i = 0;
        // Scans every row without stopping early, so if several rows share the key, the last one
        // wins.
        for(i = 0;i < Const.arr_cmd.length;i++)
        {
            if(s.equals(Const.arr_cmd[i][0]))
            {
                subcmd = Const.arr_cmd[i];
            }
        }
        if(subcmd != null)
        {
            // Starts at 1 because element 0 of the row is the key that was matched.
            for(int j = 1;j < subcmd.length;j++)
            {
                data.add(subcmd[j]);
            }
        }
        return data;
    }

    private String cmdString = null;	//命令字
    
    public void set_command(int cmdId, String cmdString, long amount, String transDate, boolean isOnLinePin) {

  		// Must be stored before initCmd runs, because initCmd forwards this field rather than the
  		// cmdId argument.
  		this.subCmdID = cmdId;
  		initCmd(cmdString, amount, transDate, isOnLinePin);
      }

    /**
     * The first branch whose string equals cmd runs; a string matching none sends nothing, and a
     * null cmd throws NullPointerException at the first comparison.
     */
    private void initCmd(String cmd, long amount, String transDate, boolean isOnLinePin) {
    	// --------------下载密钥--------------
        if (cmd.equals(""))
        {
        	//下载密钥和检查存储区
            initSubCmdUpdateKey(subCmdID);
        } 
        // --------------交易密钥--------------
        else if (cmd.equals(""))
        {
            initSubCmdDebitForPurchase(subCmdID, amount, transDate, isOnLinePin);
        }
        // --------------获取密码--------------------
        else if (cmd.equals(""))
        {
            initSubCmdGetPin(subCmdID);
        } 
        // --------------APDU指令--------------------
        else if (cmd.equals(""))
        {
        	initSubCmdAPDU(subCmdID);
        }
        //--------------获取卡信息--------------------
        else if (cmd.equals(""))
        {
            initSubCmdGetCardInfo(subCmdID);
        }
        //--------------AID操作--------------------
        else if (cmd.equals(""))
        {
            initSubCmdAIDOperation(subCmdID);
        }
        //--------------EMV公钥操作--------------------
        else if (cmd.equals(""))
        {
        	initSubCmdPublicKeyOperation(subCmdID);
        }
    }

    /**
	* 初始化EMV操作命令
	*/
	private void initSubCmdPublicKeyOperation(int nSubID) {//实例化EMV操作子命令
		// Cases pair first byte 0x01 with sub-codes 0x11 (case 0), 0x21 (case 1) and 0x22 (case
		// 2); the AID builder uses the same three sub-codes with first byte 0x00.
		switch (nSubID) {
			case 0 : {
				// Layout: bytes 0–4 copied, 5 = 8, 6 = 0, 7 = 0xa9, 8 and 9 = 1, 10 = 0x90, 11–154
				// a 144-byte field, 155 = 1, 156 one copied byte, 157–176 a 20-byte field; 5 + 6 +
				// 144 + 1 + 1 + 20 = 177 fills the array exactly.
				byte[] data = new byte[177];
				System.arraycopy(Util.b(""), 0, data, 0, 5);
				data[5] = 8;
				data[6] = 0;
				data[7] = (byte) 0xa9;
				data[8] = 1;
				data[9] = 1;
				// 0x90 is 144, the length of the field copied at offset 11.
				data[10] = (byte) 0x90;
				System.arraycopy(Util.b(""), 0, data, 11, 144);
				data[155] = (byte) 0x01;
				System.arraycopy(Util.b(""), 0, data, 156, 1);
				// This zero-length copy writes nothing, so the 20-byte copy that follows starts at
				// the same offset, 157.
				System.arraycopy(Util.b(""), 0, data, 157, 0);
				System.arraycopy(Util.b(""), 0, data, 157, 20);
				a_2 setPublicKey = new a_2((byte) 0x01, (byte) 0x11, data, 20);
				demoUtil.updateCmd(setPublicKey);
				break;
			}
			case 1 : {
				// Six bytes: five copied, then byte 5 set to 8, the same as bytes 0–5 of the case
				// 0 layout.
				byte[] data = new byte[6];
				System.arraycopy(Util.b(""), 0, data, 0, 5);
				data[5] = 8;//rid
				a_2 clearPublicKey = new a_2((byte) 0x01, (byte) 0x21, data, 20);
				demoUtil.updateCmd(clearPublicKey);
				break;
			}
				
			case 2 : {
				// A null payload, so this request carries only its codes.
				a_2 clearPublicKey = new a_2((byte) 0x01, (byte) 0x22, null, 20);
				demoUtil.updateCmd(clearPublicKey);
				break;
			}
				
			default: {
				break;
			}
		}
	}
	
	private void initSubCmdAIDOperation(int nSubID) {//实例化AID操作子命令
		String sMessage = "";
		byte[] bytData = null;
		switch (nSubID) {
			case 0 : {
				String sVar = "";
				String sVarValue = "";
				// Size is half of each string's length plus 46 fixed bytes; a 4-character sVar and
				// a 2-character sVarValue would give 2 + 46 + 1 = 49.
				int length = sVar.length() / 2 + 46;
				byte[] buffer = new byte[length + sVarValue.length() / 2];
				int i = 0;
				// The do-while(false) runs once and acts as a breakable block: any failed check or
				// parse breaks out with bytData still null, which routes to the error log below
				// instead of sending.
				do {
					if ("".length() == 0 || "".length() % 2 == 1) {
						break;
					}
					
					if ("".length() == 0 || "".length() % 2 == 1) {
						sMessage = "";
						break;
					}
					
					if ("".length() != 4) {
						sMessage = "";
						break;
					}
					if ("".length() != 22) {
						sMessage = "";
						break;
					}
					if ("".length() != 6) {
						sMessage = "";
						break;
					}

					if ("".length() != 6) {
						sMessage = "";
						break;
					}
					
					if ("0000000000".length() != 10) {
						sMessage = "";
						break;
					}
					if ("0000000000".length() != 10) {
						sMessage = "";
						break;
					}

					if ("0000000000".length() != 10) {
						sMessage = "";
						break;
					}
					
					// Values are written length-prefixed, as a count byte followed by that many
					// bytes, with i moved past both; i is 0 here, so the copy at offset 1 directly
					// follows the count.
					buffer[i] = (byte) (sVar.length() / 2 & 0xff);
					System.arraycopy(Util.b(sVar), 0, buffer, 1, sVar.length() / 2);
					i += sVar.length() / 2 + 1;
					
					// A single zero byte separates the first value from the second length-prefixed
					// one.
					buffer[i] = 0;
					i++;
					
					buffer[i] = (byte) (sVarValue.length() / 2 & 0xff);
					i++;
					System.arraycopy(Util.b(sVarValue), 0, buffer, i, sVarValue.length() / 2);
					i += sVarValue.length() / 2;
					
					// Count byte 3, followed by exactly three copied bytes.
					buffer[i] = (byte) 3;
					i++;
					System.arraycopy(Util.b(""), 0, buffer, i, 3);
					i += 3;

					System.arraycopy(Util.b(""), 0, buffer, i, "".length() / 2);
					i += "".length() / 2;

					// each value is parsed as a number and formatted again; a parse failure aborts the build
					byte[] formatted;
					sMessage = "";
					try {
						formatted = Util.b(String.format("", Integer.parseInt(new String(Util.b("")))));
					} catch (Exception ex) {
						break;
					}
					// Each formatted field advances i by its own length, so the offsets of later
					// fields depend on what the format produced.
					System.arraycopy(formatted, 0, buffer, i, formatted.length);
					i += formatted.length;

					sMessage = "";
					try {
						formatted = Util.b(String.format("", Integer.parseInt(new String(Util.b("")))));
					} catch (Exception ex) {
						break;
					}
					System.arraycopy(formatted, 0, buffer, i, formatted.length);
					i += formatted.length;

					sMessage = "";
					try {
						formatted = Util.b(String.format("", Integer.parseInt(new String(Util.b("")))));
					} catch (Exception ex) {
						break;
					}
					System.arraycopy(formatted, 0, buffer, i, formatted.length);
					i += formatted.length;
					
					System.arraycopy(Util.b(""), 0, buffer, i, "0000000000".length() / 2);
					i += "0000000000".length() / 2;
					
					System.arraycopy(Util.b(""), 0, buffer, i, "0000000000".length() / 2);
					i += "0000000000".length() / 2;
					
					System.arraycopy(Util.b(""), 0, buffer, i, "0000000000".length() / 2);
					i += "0000000000".length() / 2;

					sMessage = "";
					// Reached only when every step succeeded, so a non-null bytData always means a
					// fully written buffer.
					bytData = buffer;
				} while (false);

				if (bytData == null) {
					Logger.Companion.e("", "" + sMessage);
				} else {
					a_2 addAID = new a_2((byte) 0x00, (byte) 0x11, bytData, 20);
					demoUtil.updateCmd(addAID);
				}
				break;
			}
			case 1 : {
				sMessage = "";
				int i = 0;
				do {
					if ("".length() == 0 || "".length() % 2 == 1 ) {
						bytData = null;
						break;
					}
					
					// One count byte plus the data bytes.
					bytData = new byte[1 + "".length() / 2 ];
					
					bytData[i] = (byte) ("".length() / 2 & 0xff);
					i++;
					System.arraycopy(Util.b(""), 0, bytData, i, "".length() / 2 );
					i += "".length() / 2 ;
					// Rechecks that the count byte plus the data fill the array exactly; a
					// mismatch nulls bytData so that nothing is sent.
					if ("".length() / 2 + 1 != bytData.length) {
						bytData = null;
						break;
					}
				} while (false);
				
				if (bytData == null) {
					Logger.Companion.e("", "" + sMessage);
				} else {
					a_2 addMulAID = new a_2((byte) 0x00, (byte) 0x21, bytData, 20);
					demoUtil.updateCmd(addMulAID);
				}
				break;
			}
			case 2 : {
					// Null payload with sub-code 0x22, like public-key case 2 but with first byte
					// 0x00.
					a_2 clearAID = new a_2((byte) 0x00, (byte) 0x22, null, 20);
					demoUtil.updateCmd(clearAID);
					break;
			}
			default: {
				break;
			}
		}
	}
		
    /**
     * 初始化APDU指令命令
     */
    private void initSubCmdAPDU(int nSubID) {//实例化APDU子命令
    	// Case 1 passes this string through Util.b and sends the result with the number 0; cases 0
    	// and 2 differ only in the number given, 14 or 13.
    	String applyMoney = "";
        switch (nSubID) 
        {
	    	//初始化IC卡命令
	    	case 0 : {
				demoUtil.updateCmd(new a_2(14));
				break;
	    	}
	    	//发送APDU指令
	        case 1 : {
		        byte[] data = Util.b(applyMoney);
		        a_2 applyMoneyCommand = new a_2(data, 0);
		        demoUtil.updateCmd(applyMoneyCommand);
		        break;
	        }
	        //获取IC卡状态
	        case 2 : {
	            demoUtil.updateCmd(new a_2(13));
	            break;
	        }
	        default:
	            break;
        }
    }

    /**
     * 初始化PIN
     */
    private void initSubCmdGetPin(int nSubID) {
        switch (nSubID) {
            case 0: {//输入安装PIN
                // The two PIN requests differ only in the first byte, 0x00 or 0x10; both pass 9.
                demoUtil.updateCmd(new a_2((byte) 0x00, 9));
                break;
            }

            case 1: {
                demoUtil.updateCmd(new a_2((byte) 0x10, 9));
                break;
            }

            default:
                break;
        }
    }

    /**
     * 初始化交易密钥命令
     */
    private void initSubCmdDebitForPurchase(int nSubID, long amount, String transDate, boolean isOnLinePin) 
    {
    	// Mode byte: start at 1, OR in 2, OR in 4 only when PMEngine.getOnlinePIN() is true, then
    	// OR in 0x80 and 0x40, giving 0xC3 without online PIN and 0xC7 with it. The 4 bit follows
    	// PMEngine, not the isOnLinePin argument.
    	byte encMode = 1;
        encMode = (byte) (encMode | 2);
        if (PMEngine.getOnlinePIN()) {
            encMode = (byte) (encMode | 4);
        }
        encMode = (byte) (encMode | 0x80);
        encMode = (byte) (encMode | 0x40);
        // Stored before the switch, so TransData.encryptedMode changes even for an unknown
        // sub-command that then sends nothing.
        TransData.encryptedMode = encMode;
        
        switch (nSubID) 
        {
	        case 0 : {
	            String busAmount = "";
	        	String strAmount = Long.toString(amount);// strAmount == amount
	            // The padding loop runs 12 minus the digit count times: amount 1500 gives "1500",
	            // four characters, so eight passes; twelve or more characters skip the loop, and a
	            // negative amount counts its minus sign.
	            int nZeroCount = 12 - strAmount.length();
	            for (int i = 0; i < nZeroCount; i++) {
	                busAmount += "";
	            }

	            busAmount += strAmount;
	            String transNumber = "";
	            busAmount += transNumber;
	            
	            SimpleDateFormat formatter = new SimpleDateFormat("", Locale.getDefault());
	            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
	            String strDate = formatter.format(curDate);
	            // Drops the first two characters of the formatted date and throws
	            // StringIndexOutOfBoundsException if the result is shorter than two.
	            strDate = strDate.substring(2, strDate.length());

	            String publicKeyIndex = "";
	            // The payload order is padded amount, transNumber, trimmed date, then
	            // publicKeyIndex, joined into one string before Util.b.
	            busAmount += strDate + publicKeyIndex;
	            a_2 debitForPurchase = new a_2(encMode, (byte) 0x00, Util.b(busAmount), 2);
	            demoUtil.updateCmd(debitForPurchase);
	            break;
	        }
	        case 1 : {
	            // No payload; only the mode and sub-code 0x01 are sent.
	            a_2 clearLockFlag = new a_2(encMode, (byte) 0x01, null, 2);
	            demoUtil.updateCmd(clearLockFlag);
	            break;
	        }
	        case 2: {
	            // Both step fields must already be set on demoUtil; otherwise only an info log is
	            // written and no command goes out.
	            if (demoUtil.icTransStep1Data != null && demoUtil.icTransStep2Data != null) {
	                String retData = "";

	                // A non-empty transDate takes precedence; only a null or empty one falls back
	                // to the choice made by isOnLinePin.
	                if (transDate != null && !transDate.equals("")) {
	                    retData += transDate;
	                } else {
	                    if (isOnLinePin) {
	                        retData += "";
	                    } else {
	                        retData += "";
	                    }
	                }

	                Logger.Companion.d("", retData);

	                a_2 icTransStep3Command = new a_2(encMode, (byte) 0x02, Util.b(retData), 2);

	                demoUtil.updateCmd(icTransStep3Command);
	            } else {
	                Logger.Companion.i("", "");
	            }
	            break;
	        }
	        default: 
	            break;
        }
    }

    /**
     * 初始化获取IC卡信息命令
     */
    private void initSubCmdGetCardInfo(int nSubID) {//实例化获取IC卡信息子命令
    	
    	SimpleDateFormat formatter = new SimpleDateFormat("", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String strDate = formatter.format(curDate);
        // Same trimming as in the purchase builder: the first two characters are removed, then six
        // '0' characters are appended.
        strDate = strDate.substring(2, strDate.length());

        strDate += "000000";
        byte encMode = 1;
        // Written before the switch, so sub-commands without a case, including 1, leave mode 1 in
        // TransData.encryptedMode.
        TransData.encryptedMode = encMode;
        // The resulting modes are 0x81 for case 0, 0xC1 for case 2, 0x41 for case 3 and 1 for any
        // other value.
        switch (nSubID) {
            case 0: {
                encMode = (byte) (encMode | 0x80);
                TransData.encryptedMode = encMode;
                break;
            }
            case 2: {
                encMode = (byte) (encMode | 0x80);
                encMode = (byte) (encMode | 0x40);
                TransData.encryptedMode = encMode;
                break;
            }
            case 3: {
                encMode = (byte) (encMode | 0x40);
                TransData.encryptedMode = encMode;
                break;
            }
            default:
                break;
        }
        // Sent for every sub-command number, unlike the other builders, whose default sends
        // nothing.
        a_2 getICinfo = new a_2(encMode, (byte) 0x00, Util.b(strDate), 2);
        
        demoUtil.updateCmd(getICinfo);
    }

    private void initSubCmdUpdateKey(int nSubID) 
    {
    	// All buffers are built before the switch, so each case runs both ThreeDes calls even when
    	// it uses only this array.
    	byte[] and = new byte[]{(byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff,
                (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff};
        byte[] TMK = {(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff,
                (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};//TMK密钥
        // KSN is 24 bytes: the 16 TMK bytes followed by eight 0x11 bytes.
        byte[] KSN = new byte[24];//ksn (TMK密钥+KSN)
        // TLKdata is 28 bytes (16 TLK bytes, eight 0x11 bytes, then the first 4 TIK bytes), and
        // TIKdata is 20 bytes (16 TLK bytes, then the first 4 TIK bytes); the copies throw if
        // encryptMode returns fewer than 16 or 4 bytes.
        byte[] TLKdata = new byte[28];
        byte[] TIKdata = new byte[20];
        byte[] TLK = ThreeDes.encryptMode(and, TMK);
        byte[] TIK = ThreeDes.encryptMode(TMK, new byte[]{0, 0, 0, 0, 0, 0, 0, 0});
        System.arraycopy(TMK, 0, KSN, 0, 16);
        System.arraycopy(new byte[]{0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11}, 0, KSN, 16, 8);
        System.arraycopy(TLK, 0, TLKdata, 0, 16);
        System.arraycopy(new byte[]{0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11}, 0, TLKdata, 16, 8);
        System.arraycopy(TIK, 0, TLKdata, 24, 4);
        System.arraycopy(TLK, 0, TIKdata, 0, 16);
        System.arraycopy(TIK, 0, TIKdata,  16, 4);


        // The id bytes are signed: -16 is 0xF0, -15 is 0xF1, -13 is 0xF3, -12 is 0xF4, -11 is 0xF5
        // and -10 is 0xF6. Only cases 0 and 4 use EncryptedMode.NONE; cases 1, 2, 3, 8 and 9 send
        // KSN and cases 5, 6 and 7 send TLKdata, all with ECB.
        switch (nSubID) {
            case 0: {
                e loadMainKey = new e((byte) -16, Util.EncryptedMode.NONE, and);
                demoUtil.updateCmd(loadMainKey);
                break;
            }
            case 4: {
                e loadWorkKey = new e((byte) 0, Util.EncryptedMode.NONE, TIKdata);
                demoUtil.updateCmd(loadWorkKey);
                break;
            }
            case 1: {
                e loadTLK = new e((byte) -15, Util.EncryptedMode.ECB, KSN);
                demoUtil.updateCmd(loadTLK);
                break;
            }
            case 5: {
                e loadTIK = new e((byte) 1, Util.EncryptedMode.ECB, TLKdata);
                demoUtil.updateCmd(loadTIK);
                break;
            }
            case 2: {
                e loadLoginPassword = new e((byte) -13, Util.EncryptedMode.ECB, KSN);
                demoUtil.updateCmd(loadLoginPassword);
                break;
            }
            case 3: {
                e loadKey = new e((byte) -12, Util.EncryptedMode.ECB, KSN);
                demoUtil.updateCmd(loadKey);
                break;
            }
            case 6: {
                e loadTPK = new e((byte) 3, Util.EncryptedMode.ECB, TLKdata);
                demoUtil.updateCmd(loadTPK);
                break;
            }
            case 7: {
                e loadTDK = new e((byte) 4, Util.EncryptedMode.ECB, TLKdata);
                demoUtil.updateCmd(loadTDK);
                break;
            }
            case 8: {
                e loadTPK = new e((byte) -11, Util.EncryptedMode.ECB, KSN);
                demoUtil.updateCmd(loadTPK);
                break;
            }
            case 9: {
                e loadEncKey = new e((byte) -10, Util.EncryptedMode.ECB, KSN);
                demoUtil.updateCmd(loadEncKey);
                break;
            }
            case 10: {
                System.arraycopy(new byte[]{}, 0, KSN, 0, 16);
                e loadInstallTLK = new e((byte) 5, Util.EncryptedMode.ECB, KSN);
                demoUtil.updateCmd(loadInstallTLK);
                break;
            }
            case 11: {
                System.arraycopy(new byte[]{}, 0, KSN, 0, 16);
                e loadInstallTAK = new e((byte) 6, Util.EncryptedMode.ECB, KSN);
                demoUtil.updateCmd(loadInstallTAK);
                break;
            }
            case 12: {
                System.arraycopy(new byte[]{}, 0, KSN, 0, 16);
                e loadInstallTPK = new e((byte) 7, Util.EncryptedMode.ECB, KSN);
                demoUtil.updateCmd(loadInstallTPK);
                break;
            }
            case 13: {
                System.arraycopy(new byte[]{}, 0, KSN, 0, 16);
                e loadInstallTDK = new e((byte) 8, Util.EncryptedMode.ECB, KSN);
                demoUtil.updateCmd(loadInstallTDK);
                break;
            }

            // Numbers outside 0 to 13 send nothing.
            default:
                break;
        }

    }
}

/*
 * Draws a 5-row by 3-column PIN keypad with shuffled digits, turns touches into an entered digit
 * string, and reports each step to an OnKeyBoardClickListener. init() shuffles the digits, and
 * onSizeChanged lays out one rectangle per key. onDraw paints the keys from those rectangles, and
 * onTouchEvent maps a lifted finger back to a key index. Key presses update the shared inputCount
 * and KEYVALUE state, which is then passed to the listener. The static width and height set
 * through setWidthHeight are shared by every instance and override the measured size.
 */
package com.melmerio.page.widget.body.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melmerio.appsdk.client.SdkApi;
import com.melmerio.utils.CommonConvert;

import java.security.SecureRandom;
import java.util.Random;

import unnamed.StringOps;

public class KeyBoardCCB extends View implements IKeyBoard {
    private Paint paint;
    /**
     * One rectangle per key: slot i holds key i+1. They are only filled in onSizeChanged, so
     * drawing and touch lookup need a size pass first.
     */
    private RectF[] keyRectFs;
    /**
     * Only the length of this array is read: it caps how many asterisks the input cell shows.
     */
    private RectF[] keyIn;
    private float width;
    private float height;
    private int white;
    private int black;
    private int gray;
    // 外部指定的宽高
    private static int BWScreenHeight = 0;
    /**
     * Static, so setWidthHeight on any instance changes the size every instance reports from
     * onMeasure.
     */
    private static int BWScreenWidth = 0;


    // 计算得来
    private int textSize;
    // 触摸
    private int down;
    // 密码
    private String KEYVALUE;
    private final String KEY_CLEAR = "<";
    private final String KEY_DEL = "C";
    /**
     * The enter label is drawn on key 15 and the cancel label on key 13, both at textSize minus
     * textSizeEX.
     */
    private final String KEY_ENTER = "确认";
    private final String KEY_CANCEL = "取消";

    // 数字键
    private int[] number;
    // 按键数量
    private int countBtn = 15;

    // 键盘的行数
    private int rows = 5;

    // 键盘的列数
    private int cell = 3;
    // 密码最大位数
    private int keyLen = 6;

    // 删除键图标数据
    private String delBitmapHex = "89504E470D0A1A0A0000000D494844520000003B00000024080600000037A542FD0000000473424954080808087C0864880000086A494441546881D559ED73545719FFFDCEBD3759B24D4836402204024BDE20D94426404B6BEDE2D4D80CEE4E6258A73440B54E6DFBA1FACD0FFE07EA8CE34CBF68A7B54CA95558933A2266889649A5E3387622A394CD4B43584B20A5BC24D94DB2C9EEBDE7F14316061112B2BBA9FAFB78EF39E7797EE73CE739CF0B9125F6EFDFFFB28874027838DBB5561A66A61383C1E07AC3301E1391A7007873A8D38A81994C4A13FD22C983001E21592C221300CE034892D439D5320388884172B58878499602199C6C4B4B8B3B2F2FEF3111791AC03E001AC00D921F00F8A9D63A06C0CEA9E6194044F201D4933C0C60F96443A1509ED6FACB5AEB8324BF945E748EE449A5D4EB53535367E3F1B8CECFCF97DCABBF3CB8DDEE552E97CB129118B960C00F4CB6BDBDBDD4B6ED5D4AA96749EE161117C919006F017807C0B9DEDEDE9995517DF9088542741C278905CB03F08064DBDBDB4B4564B752AA13C0E3008A008C89C85F44E4B8D6FA6F5D5D5D532BA376EEB02459BFDFEF524AED10910E92070008804F49BE07E047A954EAE2891327663390CDF45A2B3DE736D4623FFD7EBFE9F1789A45E430808EF4E7190061C7715E514A7D74E2C489C472853637375BA150C8B55C5D0F1D3A54E0F7FB337E2E8DFBFD686D6D2D72BBDD8D8661BC40F289B4FB9E00704444DE314DF3C37038BC6CA281406093C7E3692519AAA9A9895754544C8F8E8ECE2F3627180CD63634340453A954BBDBED9EABAFAFBF16894416F5F8F5F5F596885400789CA417B8CFC90683C14297CBD5689AE63322D22222E522F23180DF28A58ED9B67D361C0E4F2F97280098A6F928C90E11E9340CE3507171F18EB6B6B6E2FB8DEFE8E8A8B62CEB2900CF8A48A788ECD55A576624FBEE0FCDCDCD16805A920100CF03B0485E05D0A794FAE1F4F4F4A59E9E9E454F62097C5E446A489603F8B6D61A22E2F8FDFE0FFAFAFAE66E0D0A8542462C165B2D22419221003B492600546BAD3703185CAEE0BB4FD6D8B06183D7B2AC43E9C7380FC0B488FC4A6BFDCAE8E8E83F7B7A7A9299F30492C9E4AB247F01603C2DFF80699ACF793C9EE63BEF632C165BE776BB5F24D909A04944E200DED55A1F9B9999399389ECDB8B8742A155F3F3F39B0CC37809400B806211B94EF2886DDBBF4D241223FDFDFDA96C880240341A1DABAAAA3A699AA62322CF935C2F227B01182525256C6B6BFB90E4E7007C95644844B692BC01E07DADF5EB8EE3FC23D3F7DC04803D7BF6AC4AA552B5966505010444A49CE42592EF8AC8F144223194AB80E1FCF9F34997CB35E8F57A138EE31401D847B25A445A482648BE0F6023803600F500AE89C87B24C38944E24FD95C21D3EFF79B4545459B487E05C07701B8017C2A22A7B5D63FB02CEB4A6F6F6F56A67B37FAFBFB535EAFF7E2FCFCFC8F5D2E1701B491AC06F09C883C0A6015C9CD0066019C11915F767777FF2E5BB9A6C7E3D940F299B4A72B223945F26DADF55B939393637D7D7D2B12D487C36107C054201078D534CD49922F92AC04504D52019802F047DBB67F363737F7D75CC854245F02F024800A9236806E113965DBF6E84A11BD037A7474F413A5D44500630084643E000B404244FEAE94FA385757E8BE1194CBE5FA2C3217D6D5D555A79FA2D52242004900A9748A5665184655201058930B61C6B66DDB3E02500C60338012005B48C61CC7192B2F2FBF198D46572411F7FBFDE6AE5DBB4A45E430C9AF036820392B2297D38EAA94E40E0036C91B3E9F6F7CA9A8E94EDC2B8232CACACA662CCB1A2339AB94DA09E021925B4896E4E7E79FF3F97CB39148C4C931573635356D1091EF90FC5AFA6463004E02F8098011925E112901B095642180EB05050597C6C7C71F68F3EF49361A8D6A8FC733EB76BB279552936921EB48AE514AADD75A8F6DDCB83176E1C285ACDFD85B443B3A3A7C4AA903243BB060515701F42AA55E4B2693674DD3BCACB5BE49B292A487E43A00EB0A0B0B276A6A6AA687868696BCC3F7240B00636363B6CFE79B9A9F9FBF6C18C66A926B016C12912D245386614CD5D4D4DC181E1ECE9A703018DCA1940A90DC2F227524AF923C4DF258341A3DD3D7D7375D56563659505070452945001E11D908609352CAAD949AAEABABBB393838B828E1FB9205804824623735354D88C8A88878486E4D936E504A25485E76BBDD37C7C7C7B3725CDBB76FFF9652AA0D4023C91911F9BD52EAEDAEAEAE3FDC32D16834AA070606E2CDCDCDFDB66D970028C3C26BD1A4948A29A52E4522914BCB25FB6FDE381C0E3BD168F4826DDB6F8AC89B0092225208E069A5D4CB5EAFB7B2B5B5352F1BB2002E61212A9A00F06BA5D46B24FF7C8F71FAE8D1A3B35AEB3700BC417218C0747AEECD4C04FF473E3B3E3EAE6B6B6BE3E9E0620E0B776A0D000F80F54AA92B3E9F6F2A1289641455555757C7945257010C90EC564A0D2C962E363434241CC799109111113907E0742291B8303232B268D8B8A819DF89A1A1A1E4962D5B26497E62188687E41A9215003693B46DDB9E6A6C6CBC9909E1E1E1E1C9DADADA2B2447BABBBB072291C8DC62E3239188F87CBEC9783C3E6A9AE6C8ECECECC553A74E2D994BDF8BECA245F27459E661002F0008902C0210D75A1F1191A396659D0B87C3296451175A298442A1558EE33C02E0FB249F041629CB000B8EA2ACACEC5A4141C1044953447690B4006C564AAD1191C1AAAAAAE95C78E95CE381CDF84E44A351BBAEAE6E8A648C0BD5E60A922522E201E0350CE36A4343C3442412C9A67A917364441600060707135555551396655D1791B55868279493DC0A40938C5756565E5BCA697C9658F69DBD1BA15028CF719C7D00BE49722F808700CC88C87111F9F9CCCCCCFF5AFB63B7887CEF56AB66D95DBC969616776161E13E11E9241944BAB105E076632B9D2AFE572122F9246F35B6760259B42C2DCB7A02C0412C34A1FF2F5A961991056E13FE02806F6061E7D6E646CD95C30339A87B616868283E3030707EFBF6EDA522B291E4865C2AB612F817CC27EA370E96B2450000000049454E44AE426082";

    /**
     * Field initializers run before the constructor body, so this icon is converted and decoded
     * once per instance, before init() runs.
     */
    private byte delBuf[] = CommonConvert
            .hexStringToByte(delBitmapHex);
    private Bitmap delBitmap = BitmapFactory.decodeByteArray(delBuf, 0,
            delBuf.length);

    private OnKeyBoardClickListener mListener;
    /**
     * When true, every ACTION_UP that lands on a key calls the SdkApi beep with arguments 0 and
     * 100 before any key logic runs.
     */
    private boolean isBeep = true;
    // 密码位数
    private int inputCount = 0;
    private int textMsgSize;
    // 金额
    private String amount = "";
    // 提示语
    private String dispMsg = "";
    private int gmin = 0;
    private int gmax = 0;
    private boolean dispPwdBox = true;
    private boolean dispAmount = true;
    private boolean dispPwdInfo = true;
    // 少调的size
    private int textSizeEX = 10;
    private RectF textRectFs;
    private RectF amountRectFs;
    // 上下文
    private Context gContext;

    /**
     * Centres the bitmap horizontally in rectf and places its bottom edge on the baseline drawText
     * would use. It reads the paint's current font metrics, so the result depends on the text size
     * last set on the paint.
     */
    private void drawBitmap(Canvas canvas, Bitmap bitmap, RectF rectf, int textsize) {
        int bitmapheight = bitmap.getHeight();
        int bitmapwidth = bitmap.getWidth();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float dy = rectf.top + (rectf.bottom - rectf.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        // bitmapwidth / 2 is integer division, so an odd-width icon sits half a pixel left of
        // centre.
        canvas.drawBitmap(bitmap,  rectf.centerX() - bitmapwidth / 2,(int) (dy) - bitmapheight, paint);
    }

    /**
     * Centres text both ways in rectf. Horizontal centring comes from Align.CENTER at centerX, and
     * vertical centring comes from the baseline worked out below.
     */
    private void drawText(Canvas canvas, String text, RectF rectf, int textsize) {
        // 设置文字大小并居中
        paint.setTextSize(textsize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The baseline is chosen so that the glyph box [top, bottom] sits in the middle of the
        // rect. For example, with a rect from 0 to 100, fm.top -40 and fm.bottom 10: dy = 0 + (100
        // - 10 - 40) / 2 + 40 = 65, so the glyphs span 25 to 75.
        float dy = rectf.top + (rectf.bottom - rectf.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        canvas.drawText(text, rectf.centerX(), ((int) (dy)), paint);
    }

    // 获取随机数
    // 第一次抽到 0 时，当前位置保留数组默认值 0
    private int[] getRandomNum() {
        // Builds a permutation of 0 to 9 by drawing random digits until each slot gets one not yet
        // used. Slot i of the result is later shown on a fixed key, so the shuffle sets the whole
        // keypad layout.
        Random random = new SecureRandom();
        int number[] = new int[10];
        boolean flag1 = true;
        boolean flag2 = true;
        boolean unique = false;
        for (int i = 0; i < 10; i++) {
            flag1 = true;
            while (flag1) {
                int z = random.nextInt(10);
                // The first 0 drawn ends the retry loop for this slot. Because the scan below
                // always finds a 0 in an unfilled slot, the slot keeps its default 0. Any later 0
                // fails the scan and is redrawn.
                if ((z == 0) && flag2) {
                    flag2 = false;
                    flag1 = false;
                }
                // The scan covers all ten slots, including unfilled ones that still hold 0. So a
                // non-zero z is accepted only if no earlier slot already holds it.
                for (int j = 0; j < 10; j++) {
                    if (z == number[j]) {
                        unique = false;
                        break;
                    } else {
                        unique = true;
                    }
                }
                if (unique) {
                    number[i] = z;
                    break;
                }
            }
        }
        return number;
    }

    // 获取touch的位置
    private int getTouchRect(float x, float y) {
        // Returns the 1-based key number of the first rectangle containing the point, or 0 for a
        // miss. Keys 1 and 2 share one rectangle, so touches there always report 1.
        for (int i = 0; i < keyRectFs.length; i++) {
            // The comparisons are strict, so a point exactly on a key border counts as a miss and
            // returns 0.
            if (x > keyRectFs[i].left && y < keyRectFs[i].bottom
                    && x < keyRectFs[i].right && y > keyRectFs[i].top) {
                return i + 1;
            }
        }
        return 0;
    }

    // 初始化 定义需要用到的数据
    private void init() {
        paint = new Paint();
        // 去除锯齿
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.MONOSPACE);
        // down is -1 while no finger is down, 0 after a miss, and 1 to 15 for a key.
        down = -1;
        keyRectFs = new RectF[countBtn];
        keyIn = new RectF[keyLen];

        white = Color.parseColor("#f8f7fa");
        gray = Color.parseColor("#939393");
        black = Color.parseColor("#000000");

        KEYVALUE = "";
        inputCount = 0;
        // Each new instance gets its own shuffled layout. The digits stay fixed for the life of
        // the view, because this is the only call.
        number = getRandomNum();
    }

    /**
     * All three constructors store the context and run init(), so the paint, arrays and shuffled
     * digits exist before any layout or drawing.
     */
    public KeyBoardCCB(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gContext = context;
        init();
    }

    public KeyBoardCCB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.gContext = context;
        init();
    }


    public KeyBoardCCB(Context context) {
        super(context);
        this.gContext = context;
        init();
    }


    /**
     * Hides and clears the amount. Enter calls this after resetting the count.
     */
    private void release() {
        dispAmount = false;
        amount = "";
    }


    public String getAmount() {
        return this.amount;
    }


    public String getDispMsg() {
        return this.dispMsg;
    }


    public int getKeyLen() {
        return this.keyLen;
    }


    public boolean isBeep() {
        return this.isBeep;
    }


    public boolean isDispAmount() {
        return this.dispAmount;
    }


    public boolean isDispPwdBox() {
        return this.dispPwdBox;
    }


    public boolean isDispPwdInfo() {
        return this.dispPwdInfo;
    }


    @Override
    public void setAmount(String Amount) {
        this.amount = Amount;
    }


    public void setBeep(boolean isBeep) {
        this.isBeep = isBeep;
    }


    @Override
    public void setDispAmount(boolean isDispAmount) {
        this.dispAmount = isDispAmount;
    }


    @Override
    public void setDispMsg(String dispMsg) {
        this.dispMsg = dispMsg;
    }


    @Override
    public void setDispPwdBox(boolean isDispPwdBox) {
        this.dispPwdBox = isDispPwdBox;
    }


    public void setDispPwdInfo(boolean isDispPwdInfo) {
        this.dispPwdInfo = isDispPwdInfo;
    }

    @Override
    public void enter() {
        // Passes the current digits to the listener without clearing them, unlike the enter key in
        // onTouchEvent. mListener must already be set.
        mListener.onEnter(KEYVALUE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints each of the 15 keys in order: fill, grey border, then label. Keys 1 and 2 share a
        // rectangle, so key 2's fill and text cover key 1.
        canvas.drawColor(white);            // bar背景+数字键盘背景
        for (int i = 1; i <= countBtn; i++) {
            // Key 15 gets a blue fill and white text. Every other key gets a white fill and black
            // text.
            if (i == 15) {
                // 确认键背景
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#2144f4"));
                canvas.drawRect(keyRectFs[i - 1], paint);
            } else {
                // 其他键背景
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#ffffff"));
                canvas.drawRect(keyRectFs[i - 1], paint);
            }
            // 绘制按键边框
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#939393"));//gray
            canvas.drawRect(keyRectFs[i - 1], paint);
            // 绘制键的文字
            if (i == 15) {
                paint.setColor(Color.parseColor("#ffffff"));
            } else {
                paint.setColor(black);
            }
            String KEYIN = "";
            if (3 < i && i <= 12) {
                // Keys 4 to 12 show number[1] to number[9]. For example, key 4 shows number[1].
                KEYIN = StringOps.appendIntString(new StringBuilder(), number[i - 3], "");
                drawText(canvas, KEYIN, keyRectFs[i - 1], textSize);
            }
            // Key 3, the delete key, shows the decoded icon instead of text.
            if (i == 3) {
                drawBitmap(canvas, delBitmap, keyRectFs[i - 1], textSize);
            }
            if (i == 13) {
                drawText(canvas, KEY_CANCEL, keyRectFs[i - 1], textSize - textSizeEX);
            } else if (i == 14) {
                // Key 14, the bottom middle key, shows the remaining digit number[0].
                drawText(canvas, StringOps.appendIntString(new StringBuilder(), number[0], ""), keyRectFs[i - 1], textSize);
            } else if (rows * cell == i) {
                drawText(canvas, KEY_ENTER, keyRectFs[i - 1], textSize - textSizeEX);
            } else if (i == 2) {
                //2注意这里显示的值为输入密码的个数
                int keyInSize = keyIn.length;
                // Shows one asterisk per entered digit while the count is 1 to keyIn.length, and
                // shows the prompt otherwise, including at 0.
                if (inputCount > 0 && inputCount <= keyInSize) {
                    for (int j = 1; j <= inputCount; j++) {
                        KEYIN = StringOps.concatTwo(KEYIN, "*");
                    }
                    drawText(canvas, KEYIN, keyRectFs[i - 1], textSize - textSizeEX);
                } else {
                    drawText(canvas, "请输入密码", keyRectFs[i - 1], textSize - textSizeEX);
                }
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If either static dimension is non-zero, both replace the measured size, so a 0 in the
        // other dimension is used as given.
        if (BWScreenWidth != 0 || BWScreenHeight != 0) {
            setMeasuredDimension(BWScreenWidth, BWScreenHeight);
        }


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        int textX = (int) 0;
        super.onSizeChanged(w, h, oldw, oldh);
        // The text size is a tenth of the view height. For example, h = 500 gives 50.
        textSize = h / (rows+5);
        for (int i = 0; i < countBtn; i++) {
            // Keys 1 and 2 both span the first two columns of the top row, forming one display
            // cell. Key 3 takes the third column.
            if (i == 0 || i == 1) {
                // 第 1、2 格共用同一区域，占两列宽度
                keyRectFs[i] = new RectF(
                        0
                        , textX
                        , width / cell * 2.0F
                        , height / rows + textX
                );
            } else {
                // Column is i % cell and row is i / cell, and the bottom uses (i + cell) / cell,
                // which is row + 1 by integer division. For example, with w = 600 and h = 500, i =
                // 7 gives left 200, top 200, right 400 and bottom 300.
                keyRectFs[i] = new RectF(
                        i % cell * width / cell // left
                        ,  i / cell * height / rows + textX// top
                        , (i % cell + 1) * width / cell  // right
                        , (i + cell) / cell * height / rows + textX // bottom
                );
            }


        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        // A press only records and redraws. All key effects happen on ACTION_UP, using the key
        // under the lifted finger, not the one first pressed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            down = getTouchRect(eventX, eventY);
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            down = getTouchRect(eventX, eventY);
            // A lift outside every key skips the beep and all listener calls.
            if (down != 0) {
                // 音频反馈
                if (isBeep) {
                    try {
                        SdkApi.getInstance().getSystemHandler().Beef_Api(0, 100);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                // Without a listener, a key lift still beeps but changes no digits or counts.
                if (mListener != null) {
                    // Digit keys 4 to 12 map to number[down - 3], matching what onDraw shows on
                    // them.
                    if (down >= 4 && down <= 12) {
                        String KEYIN = StringOps.appendIntString(new StringBuilder(), number[down - 3], "");
                        inputCount = inputCount + 1;
                        KEYVALUE = StringOps.appendTwoStrings(new StringBuilder(), KEYVALUE, KEYIN);
                        // The listener gets the count capped at keyLen, even though the extra
                        // digit is only trimmed further down.
                        mListener.onKeyClick(Math.min(inputCount, keyLen));
                    } else {
                        // Delete lowers the count by one when it is above 0 and shortens KEYVALUE
                        // through StringOps. At 0 it just resets both.
                        if (down == 3) { // Del键
                            if (inputCount > 0) {
                                inputCount = inputCount - 1;
                                KEYVALUE = StringOps.substringFromTo(KEYVALUE, 1, 0);
                            } else {
                                inputCount = 0;
                                KEYVALUE = "";
                            }
                            mListener.onKeyClick(inputCount);
                        } else if (down == 14) { // 最后一个数字键
                            String KEYIN = StringOps.appendIntString(new StringBuilder(), number[0], "");
                            inputCount = inputCount + 1;
                            KEYVALUE = StringOps.appendTwoStrings(new StringBuilder(), KEYVALUE, KEYIN);
                            mListener.onKeyClick(Math.min(inputCount, keyLen));
                        } else if (down == 13) { // Cancel键
                            inputCount = 0;
                            KEYVALUE = "";
                            mListener.onCancel();
                        }
                    }
                    // Caps the input after an extra digit. With keyLen 6, a seventh digit makes
                    // inputCount 7 and KEYVALUE 7 characters long, and both are cut back to 6
                    // here.
                    if (inputCount > keyLen) {
                        inputCount = keyLen;
                        KEYVALUE = KEYVALUE.substring(0, keyLen);
                    }
                    // This fires for every key hit, including touches on the display cell (key 1),
                    // which match no branch above.
                    mListener.onKeyBoardClick(this, KEYVALUE);
                    // Enter resets the count first and then hands the digits to onEnter. KEYVALUE
                    // is only cleared after onEnter returns, so the listener sees the full value.
                    if (down == 15) { // Enter键
                        inputCount = 0;
                        this.release();
                        mListener.onEnter(KEYVALUE);
                        KEYVALUE = "";
                    }
                }
            }
            // This runs on every lift, so the view returns to the no-press state.
            down = -1;
            invalidate();
        }
        // The view returns true for every event so it keeps getting the gesture through to
        // ACTION_UP.
        return true;
    }

    @Override
    public void setKeyLen(int keyLen) {
        // Rebuilds keyIn so the asterisk display follows the new length. Digits already entered
        // are only trimmed on the next key lift.
        this.keyLen = keyLen;
        keyIn = new RectF[keyLen];
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setOnKeyBoardListener(OnKeyBoardClickListener l) {
        mListener = l;
    }

    public void setWidthHeight(int width, int height){
        // These are written to the static fields, so the size applies to all instances. It only
        // takes effect on the next measure pass.
        this.BWScreenHeight = height;
        this.BWScreenWidth = width;
    }
}

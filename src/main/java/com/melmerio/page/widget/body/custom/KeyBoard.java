/*
 * Draws a numeric PIN keypad on a canvas and turns taps into a digit string for a listener. Every
 * constructor calls init, which picks a shuffled digit order. onSizeChanged then lays out the
 * message row, an optional amount row, a row of entry boxes and a 4×3 key grid, and onDraw paints
 * them from those rectangles. onTouchEvent maps each release to a key, updates inputCount and
 * KEYVALUE together, and reports progress to the OnKeyBoardClickListener; key 12 submits the value
 * and resets the input. Setters only store options, which show at the next layout or draw, and the
 * shared static size from setWidthHeight can override measurement.
 */
package com.melmerio.page.widget.body.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melmerio.appsdk.client.SdkApi;
import com.melmerio.utils.CommonConvert;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Keys are numbered from 1 throughout: 1..9 fill the first three rows, 10 is the delete bitmap, 11
 * holds the remaining digit and 12 confirms; keyRectFs[k-1] is the rectangle of key k.
 */
public class KeyBoard extends View implements IKeyBoard{
    private static final String TAG = "KeyBoard";
    private static final int SIZE_ALIEN = 50;
    private Paint paint;

    /**
     * These are static, so one setWidthHeight call sizes every KeyBoard instance; while both are
     * zero, onMeasure keeps the size the parent gave.
     */
    private static int BWScreenWidth;
    private static int BWScreenHeight;

    /**
     * There is one entry box per expected digit; the array is sized by keyLen, and only
     * onSizeChanged fills it with rectangles.
     */
    private RectF[] keyIn;
    /**
     * Twelve key rectangles in row-major order, built in onSizeChanged; onDraw and getTouchRect
     * both read them, so drawing and hit testing always agree.
     */
    private RectF[] keyRectFs;
    private int white, gray, black;
    private int textSize;
    private int textMsgSize;
    private RectF textRectFs;
    private RectF amountRectFs;

    private float width;
    /**
     * After onSizeChanged this holds only the keypad height (view height minus the rows above it),
     * while width keeps the full view width.
     */
    private float height;

    /**
     * The delete key produces this marker, and onTouchEvent treats it as removing the last
     * character of KEYVALUE.
     */
    private final String KEY_CLEAR = "<";
    private final String KEY_DEL = "C";
    private final String KEY_ENTER = "确认";
    private final String KEY_CANCEL = "取消";
    /**
     * rows×cell must equal countBtn (4×3=12), because onSizeChanged places key i at column i%cell
     * and row i/cell.
     */
    private int countBtn = 12;
    private int rows = 4;
    private int cell = 3;
    /**
     * Maximum number of digits: it is the number of entry boxes and the limit that onTouchEvent
     * clamps inputCount and KEYVALUE to.
     */
    private int keyLen=6;
    private OnKeyBoardClickListener mListener;
    @Override
    public void setOnKeyBoardListener(OnKeyBoardClickListener listener) {
        this.mListener = listener;
    }

    /**
     * These bytes are decoded into delBitmap, the image drawn on key 10.
     */
    private byte[] delBuf = CommonConvert.hexStringToByte("89504E470D0A1A0A0000000D494844520000003B00000024080600000037A542FD0000000473424954080808087C0864880000086A494441546881D559ED73545719FFFDCEBD3759B24D4836402204024BDE20D94426404B6BEDE2D4D80CEE4E6258A73440B54E6DFBA1FACD0FFE07EA8CE34CBF68A7B54CA95558933A2266889649A5E3387622A394CD4B43584B20A5BC24D94DB2C9EEBDE7F14316061112B2BBA9FAFB78EF39E7797EE73CE739CF0B9125F6EFDFFFB28874027838DBB5561A66A61383C1E07AC3301E1391A7007873A8D38A81994C4A13FD22C983001E21592C221300CE034892D439D5320388884172B58878499602199C6C4B4B8B3B2F2FEF3111791AC03E001AC00D921F00F8A9D63A06C0CEA9E6194044F201D4933C0C60F96443A1509ED6FACB5AEB8324BF945E748EE449A5D4EB53535367E3F1B8CECFCF97DCABBF3CB8DDEE552E97CB129118B960C00F4CB6BDBDBDD4B6ED5D4AA96749EE161117C919006F017807C0B9DEDEDE9995517DF9088542741C278905CB03F08064DBDBDB4B4564B752AA13C0E3008A008C89C85F44E4B8D6FA6F5D5D5D532BA376EEB02459BFDFEF524AED10910E92070008804F49BE07E047A954EAE2891327663390CDF45A2B3DE736D4623FFD7EBFE9F1789A45E430808EF4E7190061C7715E514A7D74E2C489C472853637375BA150C8B55C5D0F1D3A54E0F7FB337E2E8DFBFD686D6D2D72BBDD8D8661BC40F289B4FB9E00704444DE314DF3C37038BC6CA281406093C7E3692519AAA9A9895754544C8F8E8ECE2F3627180CD63634340453A954BBDBED9EABAFAFBF16894416F5F8F5F5F596885400789CA417B8CFC90683C14297CBD5689AE63322D22222E522F23180DF28A58ED9B67D361C0E4F2F97280098A6F928C90E11E9340CE3507171F18EB6B6B6E2FB8DEFE8E8A8B62CEB2900CF8A48A788ECD55A576624FBEE0FCDCDCD16805A920100CF03B0485E05D0A794FAE1F4F4F4A59E9E9E454F62097C5E446A489603F8B6D61A22E2F8FDFE0FFAFAFAE66E0D0A8542462C165B2D22419221003B492600546BAD3703185CAEE0BB4FD6D8B06183D7B2AC43E9C7380FC0B488FC4A6BFDCAE8E8E83F7B7A7A9299F30492C9E4AB247F01603C2DFF80699ACF793C9EE63BEF632C165BE776BB5F24D909A04944E200DED55A1F9B9999399389ECDB8B8742A155F3F3F39B0CC37809400B806211B94EF2886DDBBF4D241223FDFDFDA96C880240341A1DABAAAA3A699AA62322CF935C2F227B01182525256C6B6BFB90E4E7007C95644844B692BC01E07DADF5EB8EE3FC23D3F7DC04803D7BF6AC4AA552B5966505010444A49CE42592EF8AC8F144223194AB80E1FCF9F34997CB35E8F57A138EE31401D847B25A445A482648BE0F6023803600F500AE89C87B24C38944E24FD95C21D3EFF79B4545459B487E05C07701B8017C2A22A7B5D63FB02CEB4A6F6F6F56A67B37FAFBFB535EAFF7E2FCFCFC8F5D2E1701B491AC06F09C883C0A6015C9CD0066019C11915F767777FF2E5BB9A6C7E3D940F299B4A72B223945F26DADF55B939393637D7D7D2B12D487C36107C054201078D534CD49922F92AC04504D52019802F047DBB67F363737F7D75CC854245F02F024800A9236806E113965DBF6E84A11BD037A7474F413A5D44500630084643E000B404244FEAE94FA385757E8BE1194CBE5FA2C3217D6D5D555A79FA2D52242004900A9748A5665184655201058930B61C6B66DDB3E02500C60338012005B48C61CC7192B2F2FBF198D46572411F7FBFDE6AE5DBB4A45E430C9AF036820392B2297D38EAA94E40E0036C91B3E9F6F7CA9A8E94EDC2B8232CACACA662CCB1A2339AB94DA09E021925B4896E4E7E79FF3F97CB39148C4C931573635356D1091EF90FC5AFA6463004E02F8098011925E112901B095642180EB05050597C6C7C71F68F3EF49361A8D6A8FC733EB76BB279552936921EB48AE514AADD75A8F6DDCB83176E1C285ACDFD85B443B3A3A7C4AA903243BB060515701F42AA55E4B2693674DD3BCACB5BE49B292A487E43A00EB0A0B0B276A6A6AA687868696BCC3F7240B00636363B6CFE79B9A9F9FBF6C18C66A926B016C12912D245386614CD5D4D4DC181E1ECE9A703018DCA1940A90DC2F227524AF923C4DF258341A3DD3D7D7375D56563659505070452945001E11D908609352CAAD949AAEABABBB393838B828E1FB9205804824623735354D88C8A88878486E4D936E504A25485E76BBDD37C7C7C7B3725CDBB76FFF9652AA0D4023C91911F9BD52EAEDAEAEAE3FDC32D16834AA070606E2CDCDCDFDB66D970028C3C26BD1A4948A29A52E4522914BCB25FB6FDE381C0E3BD168F4826DDB6F8AC89B0092225208E069A5D4CB5EAFB7B2B5B5352F1BB2002E61212A9A00F06BA5D46B24FF7C8F71FAE8D1A3B35AEB3700BC417218C0747AEECD4C04FF473E3B3E3EAE6B6B6BE3E9E0620E0B776A0D000F80F54AA92B3E9F6F2A1289641455555757C7945257010C90EC564A0D2C962E363434241CC799109111113907E0742291B8303232B268D8B8A819DF89A1A1A1E4962D5B26497E62188687E41A9215003693B46DDB9E6A6C6CBC9909E1E1E1E1C9DADADA2B2447BABBBB072291C8DC62E3239188F87CBEC9783C3E6A9AE6C8ECECECC553A74E2D994BDF8BECA245F27459E661002F0008902C0210D75A1F1191A396659D0B87C3296451175A298442A1558EE33C02E0FB249F041629CB000B8EA2ACACEC5A4141C1044953447690B4006C564AAD1191C1AAAAAAE95C78E95CE381CDF84E44A351BBAEAE6E8A648C0BD5E60A922522E201E0350CE36A4343C3442412C9A67A917364441600060707135555551396655D1791B55868279493DC0A40938C5756565E5BCA697C9658F69DBD1BA15028CF719C7D00BE49722F808700CC88C87111F9F9CCCCCCFF5AFB63B7887CEF56AB66D95DBC969616776161E13E11E9241944BAB105E076632B9D2AFE572122F9246F35B6760259B42C2DCB7A02C0412C34A1FF2F5A961991056E13FE02806F6061E7D6E646CD95C30339A87B616868283E3030707EFBF6EDA522B291E4865C2AB612F817CC27EA370E96B2450000000049454E44AE426082");
    private String delBitmapHex ="89504E470D0A1A0A0000000D494844520000003B00000024080600000037A542FD0000000473424954080808087C0864880000086A494441546881D559ED73545719FFFDCEBD3759B24D4836402204024BDE20D94426404B6BEDE2D4D80CEE4E6258A73440B54E6DFBA1FACD0FFE07EA8CE34CBF68A7B54CA95558933A2266889649A5E3387622A394CD4B43584B20A5BC24D94DB2C9EEBDE7F14316061112B2BBA9FAFB78EF39E7797EE73CE739CF0B9125F6EFDFFFB28874027838DBB5561A66A61383C1E07AC3301E1391A7007873A8D38A81994C4A13FD22C983001E21592C221300CE034892D439D5320388884172B58878499602199C6C4B4B8B3B2F2FEF3111791AC03E001AC00D921F00F8A9D63A06C0CEA9E6194044F201D4933C0C60F96443A1509ED6FACB5AEB8324BF945E748EE449A5D4EB53535367E3F1B8CECFCF97DCABBF3CB8DDEE552E97CB129118B960C00F4CB6BDBDBDD4B6ED5D4AA96749EE161117C919006F017807C0B9DEDEDE9995517DF9088542741C278905CB03F08064DBDBDB4B4564B752AA13C0E3008A008C89C85F44E4B8D6FA6F5D5D5D532BA376EEB02459BFDFEF524AED10910E92070008804F49BE07E047A954EAE2891327663390CDF45A2B3DE736D4623FFD7EBFE9F1789A45E430808EF4E7190061C7715E514A7D74E2C489C472853637375BA150C8B55C5D0F1D3A54E0F7FB337E2E8DFBFD686D6D2D72BBDD8D8661BC40F289B4FB9E00704444DE314DF3C37038BC6CA281406093C7E3692519AAA9A9895754544C8F8E8ECE2F3627180CD63634340453A954BBDBED9EABAFAFBF16894416F5F8F5F5F596885400789CA417B8CFC90683C14297CBD5689AE63322D22222E522F23180DF28A58ED9B67D361C0E4F2F97280098A6F928C90E11E9340CE3507171F18EB6B6B6E2FB8DEFE8E8A8B62CEB2900CF8A48A788ECD55A576624FBEE0FCDCDCD16805A920100CF03B0485E05D0A794FAE1F4F4F4A59E9E9E454F62097C5E446A489603F8B6D61A22E2F8FDFE0FFAFAFAE66E0D0A8542462C165B2D22419221003B492600546BAD3703185CAEE0BB4FD6D8B06183D7B2AC43E9C7380FC0B488FC4A6BFDCAE8E8E83F7B7A7A9299F30492C9E4AB247F01603C2DFF80699ACF793C9EE63BEF632C165BE776BB5F24D909A04944E200DED55A1F9B9999399389ECDB8B8742A155F3F3F39B0CC37809400B806211B94EF2886DDBBF4D241223FDFDFDA96C880240341A1DABAAAA3A699AA62322CF935C2F227B01182525256C6B6BFB90E4E7007C95644844B692BC01E07DADF5EB8EE3FC23D3F7DC04803D7BF6AC4AA552B5966505010444A49CE42592EF8AC8F144223194AB80E1FCF9F34997CB35E8F57A138EE31401D847B25A445A482648BE0F6023803600F500AE89C87B24C38944E24FD95C21D3EFF79B4545459B487E05C07701B8017C2A22A7B5D63FB02CEB4A6F6F6F56A67B37FAFBFB535EAFF7E2FCFCFC8F5D2E1701B491AC06F09C883C0A6015C9CD0066019C11915F767777FF2E5BB9A6C7E3D940F299B4A72B223945F26DADF55B939393637D7D7D2B12D487C36107C054201078D534CD49922F92AC04504D52019802F047DBB67F363737F7D75CC854245F02F024800A9236806E113965DBF6E84A11BD037A7474F413A5D44500630084643E000B404244FEAE94FA385757E8BE1194CBE5FA2C3217D6D5D555A79FA2D52242004900A9748A5665184655201058930B61C6B66DDB3E02500C60338012005B48C61CC7192B2F2FBF198D46572411F7FBFDE6AE5DBB4A45E430C9AF036820392B2297D38EAA94E40E0036C91B3E9F6F7CA9A8E94EDC2B8232CACACA662CCB1A2339AB94DA09E021925B4896E4E7E79FF3F97CB39148C4C931573635356D1091EF90FC5AFA6463004E02F8098011925E112901B095642180EB05050597C6C7C71F68F3EF49361A8D6A8FC733EB76BB279552936921EB48AE514AADD75A8F6DDCB83176E1C285ACDFD85B443B3A3A7C4AA903243BB060515701F42AA55E4B2693674DD3BCACB5BE49B292A487E43A00EB0A0B0B276A6A6AA687868696BCC3F7240B00636363B6CFE79B9A9F9FBF6C18C66A926B016C12912D245386614CD5D4D4DC181E1ECE9A703018DCA1940A90DC2F227524AF923C4DF258341A3DD3D7D7375D56563659505070452945001E11D908609352CAAD949AAEABABBB393838B828E1FB9205804824623735354D88C8A88878486E4D936E504A25485E76BBDD37C7C7C7B3725CDBB76FFF9652AA0D4023C91911F9BD52EAEDAEAEAE3FDC32D16834AA070606E2CDCDCDFDB66D970028C3C26BD1A4948A29A52E4522914BCB25FB6FDE381C0E3BD168F4826DDB6F8AC89B0092225208E069A5D4CB5EAFB7B2B5B5352F1BB2002E61212A9A00F06BA5D46B24FF7C8F71FAE8D1A3B35AEB3700BC417218C0747AEECD4C04FF473E3B3E3EAE6B6B6BE3E9E0620E0B776A0D000F80F54AA92B3E9F6F2A1289641455555757C7945257010C90EC564A0D2C962E363434241CC799109111113907E0742291B8303232B268D8B8A819DF89A1A1A1E4962D5B26497E62188687E41A9215003693B46DDB9E6A6C6CBC9909E1E1E1E1C9DADADA2B2447BABBBB072291C8DC62E3239188F87CBEC9783C3E6A9AE6C8ECECECC553A74E2D994BDF8BECA245F27459E661002F0008902C0210D75A1F1191A396659D0B87C3296451175A298442A1558EE33C02E0FB249F041629CB000B8EA2ACACEC5A4141C1044953447690B4006C564AAD1191C1AAAAAAE95C78E95CE381CDF84E44A351BBAEAE6E8A648C0BD5E60A922522E201E0350CE36A4343C3442412C9A67A917364441600060707135555551396655D1791B55868279493DC0A40938C5756565E5BCA697C9658F69DBD1BA15028CF719C7D00BE49722F808700CC88C87111F9F9CCCCCCFF5AFB63B7887CEF56AB66D95DBC969616776161E13E11E9241944BAB105E076632B9D2AFE572122F9246F35B6760259B42C2DCB7A02C0412C34A1FF2F5A961991056E13FE02806F6061E7D6E646CD95C30339A87B616868283E3030707EFBF6EDA522B291E4865C2AB612F817CC27EA370E96B2450000000049454E44AE426082";
    /**
     * Field initializers run before the constructor body, so the bitmap exists before init and
     * before any draw.
     */
    private Bitmap delBitmap = BitmapFactory.decodeByteArray(delBuf, 0, delBuf.length);
    /**
     * Shuffled digits: number[1]..number[9] label keys 1-9 and number[0] labels key 11, so drawing
     * and touch handling use the same index.
     */
    private int[] number;


    /**
     * Number of dots shown; onTouchEvent keeps it equal to KEYVALUE's length.
     */
    private int inputCount = 0;
    /**
     * A non-empty amount adds the amount row at the next onSizeChanged and is drawn in that row.
     */
    private String amount = "";
    /**
     * When empty, onDraw substitutes its default prompt and stores it here.
     */
    private String dispMsg = "";
    private int gmin;
    private int gmax;
    private  boolean dispPwdBox = true;
    private boolean dispAmount = true;
    private boolean dispPwdInfo = true;
    /**
     * When true, each key release triggers a beep through SdkApi before the key is handled.
     */
    private boolean isBeep = false;
    private  Context gContext;

    /**
     * Every constructor ends in init, so each instance gets its own shuffled digit order, which
     * stays fixed for the life of the view.
     */
    public KeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        gContext = context;
        init();
    }

    public KeyBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gContext = context;
        init();
    }

    public KeyBoard(Context context) {
        super(context);
        gContext = context;
        init();
    }
    private void release() {
    }

    /**
     * Centres the text in rect: with Align.CENTER, x is the middle, and the baseline places the
     * glyph box (fontMetrics.top to bottom) midway vertically. For a rect spanning 0..100 with top
     * -40 and bottom 10, the baseline is 0 + (100-10-40)/2 + 40 = 65. The new size and alignment
     * stay set on the shared paint afterwards.
     */
    private void drawText(Canvas canvas, String text, RectF rect, int textSize) {
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        float baseline = rect.top
                + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        canvas.drawText(text, rect.centerX(), (int) baseline, paint);
    }

    /**
     * Uses the paint's font metrics as the last drawText left them, so in onDraw key 10 reuses the
     * baseline of the digit on key 9. The bitmap's bottom edge sits on that baseline and the
     * bitmap is centred horizontally; w/2 is integer division.
     */
    private void drawBitmap(Canvas canvas, Bitmap bitmap, RectF rect, int txtSize) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        float baseline = rect.top
                + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        canvas.drawBitmap(bitmap,rect.centerX() - w/2,(int)(baseline)-h, paint);
    }


    /**
     * Builds a permutation of 0-9 by rejection sampling: a drawn digit is stored only if no slot
     * already holds it. Because unfilled slots hold 0, a drawn 0 always looks present. firstZero
     * lets the first 0 end the loop anyway, leaving that slot's 0 in place, and every later 0 is
     * drawn again, so all ten slots end up with distinct digits.
     */
    private int[] getRandomNum(){
        Random random = new SecureRandom();
        int[] randomNumber = new int[10];
        // 数组初始全为0，第一次抽到的0直接保留在当前位置
        boolean firstZero = true;
        boolean notFound = false;
        int temp = 0;
        for(int i = 0; i < randomNumber.length; i++){
            boolean flag = true;
            while (flag) {
                temp = random.nextInt(10);
                // Setting flag to false only ends the while loop; the for loop below still runs,
                // finds the 0 already in slot i, and nothing is written.
                if (temp == 0 && firstZero) {
                    firstZero = false;
                    flag = false;
                }
                // notFound ends true only if the scan passes all ten slots without a match; a
                // match breaks out with it false, and another digit is drawn.
                for (int no = 0; no < randomNumber.length; no++) {
                    if (temp == randomNumber[no]) {
                        notFound = false;
                        break;
                    }
                    notFound = true;
                }
                if (notFound) {
                    randomNumber[i] = temp;
                    break;
                }
            }
        }
        return randomNumber;
    }


    /**
     * -1 when no gesture is in progress, 0 when the touch missed every key, otherwise the 1-based
     * key number.
     */
    private int down = -1;
    /**
     * Digits entered so far; cleared after key 12 submits it.
     */
    private String KEYVALUE="";

    /**
     * Returns the 1-based number of the first key whose rectangle strictly contains the point, or
     * 0; a point exactly on an edge between keys matches none. It needs keyRectFs filled by
     * onSizeChanged.
     */
    private int getTouchRect(float x, float y) {
        int downRect = 0;
        for (int i = 0; i < keyRectFs.length; i++) {
            RectF rect = keyRectFs[i];
            if (x > rect.left && y < rect.bottom &&
                    x < rect.right && y > rect.top) {
                downRect = i+1;
                return downRect;
            }
        }
        return 0;
    }

    /**
     * Called only from the constructors; sets up the paint, arrays sized from countBtn and the
     * current keyLen, the colours, and an empty input.
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        down = -1;

        keyRectFs = new RectF[countBtn];//12
        keyIn = new RectF[keyLen];
        white = Color.parseColor("#f8f7fa");
        gray = Color.parseColor("#939393");
        black = Color.parseColor("#3b3b3b");
        KEYVALUE = "";
        inputCount = 0;

        // Chosen once per instance, so the digit layout does not change between entries.
        number=getRandomNum();

    }


    /**
     * Submits the current KEYVALUE without clearing it or inputCount, unlike key 12; mListener
     * must already be set.
     */
    @Override
    public void enter() {
        mListener.onEnter(KEYVALUE);
    }

    /**
     * Paints boxes, keys, dots, message and amount from rectangles made in onSizeChanged; style
     * and colour are set before each shape because one paint serves fills, outlines and text.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(white);//灰色背景
        if(dispPwdBox){
            for (int i = 1; i <=keyLen; i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#ffffff"));
                canvas.drawRect(keyIn[i-1], paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#939393"));
                canvas.drawRect(keyIn[i-1], paint);
            }
        }
        for (int i = 1; i <= countBtn; i++) {//12个按键
            // Keys 10 (delete) and 12 (confirm) get a slightly different fill from the digit keys.
            if(i==12 || i==10){
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#f6f5fa"));
                canvas.drawRect(keyRectFs[i-1], paint);
            }else{
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#ffffff"));
                canvas.drawRect(keyRectFs[i-1], paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#939393"));
            canvas.drawRect(keyRectFs[i-1], paint);
            paint.setColor(black);

            // Key i shows number[i] for keys 1-9, and key 11 shows number[0], matching the lookup
            // in onTouchEvent.
            if(i<=9){
                drawText(canvas, number[i] + "", keyRectFs[i-1], textSize);
            }
            if(i==10){
                drawBitmap(canvas,delBitmap,keyRectFs[i-1],textSize);
            }else if(i==11){
                drawText(canvas, number[0] + "", keyRectFs[i-1], textSize);
            }else if(i==12){
                drawText(canvas, "确定", keyRectFs[i-1], textSize-2);
            }
        }
        if(dispPwdBox){
            // Draws one dot per entered digit in the first inputCount boxes; the upper bound keeps
            // the index inside keyIn.
            if(inputCount>0 && inputCount<=keyLen){
                for (int i = 1; i <= inputCount; i++) {
                    drawText(canvas, "●", keyIn[i-1], textSize);
                }
            }
        }
        // The default prompt is written back into dispMsg, so getDispMsg returns it after the
        // first draw.
        if("".equals(dispMsg)){
            dispMsg = "请输入密码";
        }
        drawText(canvas, dispMsg, textRectFs, textMsgSize);
        //金额
        if(!"".equals(amount)){
            drawText(canvas, amount, amountRectFs, textMsgSize);
        }
    }
    /**
     * The parent's measurement runs first; the static size replaces it if either dimension was
     * set, and a zero in the other dimension is used as is.
     */
    @Override
    public void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (BWScreenWidth != 0 || BWScreenHeight != 0) {
            setMeasuredDimension (BWScreenWidth, BWScreenHeight);
        }
    }

    /**
     *
     * @param w        Current width of this view.新的长度
     * @param h        Current height of this view.新的高度
     * @param oldw     Old width of this view.原始长度
     * @param oldh     Old height of this view.原始高度
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // left is a 50px margin. The content height is split into units: one per text row and 1.4
        // per key row.
        float left = 50;
        width = w;
        height = h;
        // dispAmount is recomputed from amount here, so a value passed to setDispAmount lasts only
        // until the next size change.
        if("".equals(amount)){
            dispAmount = false;
        }else{
            dispAmount = true;
        }
        int tiPwdInfoLength;
        if(dispAmount){
            tiPwdInfoLength = 3;
        }else{
            tiPwdInfoLength = 2;
        }
        // Example with w=600, h=1000, no amount and boxes shown:
        // divHight=(1000-100)/(2+5.6)=118.42, divWdith=500, top=(int)(118+118.42+100)=336, so the
        // keypad gets height 664 and textSize 66.
        float divHight = (float) ((height-2*left)/(tiPwdInfoLength+rows*1.4));
        float divWdith = width-2*left;
        int top = (int) divHight;
        float tempTop = divHight;
        if(dispAmount){
            tempTop += divHight;
            top = (int) tempTop;
        }
        if(dispPwdBox){
            // With boxes shown, the keypad starts below the text row(s), one box row and both 50px
            // margins.
            top = (int) ((int) tempTop + divHight + 2*left);
        }
        // From here on, height means the keypad height only; textSize is a tenth of it.
        height = h  - top;
        textMsgSize = textSize = (int) height / 10;
        //需要显示的文本
        textRectFs = new RectF(0, 0, width, divHight);
        // The amount row rectangle is always built; onDraw uses it only when amount is non-empty.
        amountRectFs = new RectF(0, divHight, width, divHight + divHight);
        if(dispPwdBox){
            // i/keyLen is always 0 here, so all boxes share one row at tempTop+left. Each box is
            // divWdith/keyLen wide, less a 10px gap on its left: box 0 spans x 60 to 133.3 for
            // divWdith 500 and keyLen 6.
            for (int i = 0; i <keyLen; i++) {//绘制输入框
                keyIn[i]= new RectF((i%keyLen)*divWdith/keyLen + left + 10,
                        (i/keyLen)*divHight+tempTop+left, ((i%keyLen)+1)*divWdith/keyLen+left,
                        ((i/keyLen+1))*divHight+tempTop+left);
            }
        }
        // Key i sits at column i%cell and row i/cell, spread over the full width and the keypad
        // height; with the example numbers, key index 4 spans x 200-400 and y 502-668.
        for (int i = 0; i < countBtn; i++) {//设置按键的位置
            keyRectFs[i]= new RectF((i%cell)*width/cell, (i/cell)*height/rows+top, ((i%cell)+1)*width/cell,
                    ((i/cell+1))*(height)/rows+top);
        }
    }

    /**
     * Returns true for every event so that the later ACTION_UP reaches this view. The key is
     * decided at release; a release outside all keys only resets down and redraws.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            down = getTouchRect(x, y);
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            down = getTouchRect(x, y);
            if (down != 0) {
                //发声
                if (isBeep){
                    try {
                        // A RemoteException from the beep is only printed, and the key is still
                        // handled.
                        SdkApi.getInstance().getSystemHandler().Beef_Api(0,100);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                String keyStr = "";
                // Without a listener, a tap changes nothing: inputCount and KEYVALUE are updated
                // only inside this branch.
                if (mListener != null) {
                    if (down>=1 && down <=9) {
                        keyStr = number[down] + "";
                        inputCount++;
                    } else if (down==10) {
                        // Guarding the decrement keeps inputCount at 0 when delete is pressed on
                        // empty input, matching the length check on KEYVALUE below.
                        if(inputCount>0){
                            inputCount--;
                        }
                        keyStr = KEY_CLEAR;
                    } else if (down==11) {
                        keyStr = number[0] + "";
                        inputCount++;
                    } else {
                        keyStr = "";
                    }

                    if(KEY_DEL.equals(keyStr)){
                        KEYVALUE = "";
                    }else if(KEY_CLEAR.equals(keyStr)){
                        if(KEYVALUE.length()>0){
                            KEYVALUE =  KEYVALUE.substring(0, KEYVALUE.length() - 1);
                        }
                    }else{
                        // Key 12 reaches here with an empty keyStr, so the append leaves KEYVALUE
                        // unchanged.
                        if(down < 13) {
                            KEYVALUE = KEYVALUE + keyStr;
                        }
                    }
                    // Overflow rolls back the extra digit: with keyLen 6 and six digits entered, a
                    // seventh tap makes inputCount 7 and KEYVALUE seven characters long, and both
                    // are cut back to 6, dropping the new digit.
                    if(inputCount>keyLen){
                        inputCount = keyLen;
                        KEYVALUE = KEYVALUE.substring(0, keyLen);
                    }
                    // onKeyClick reports the new count for digit and delete keys; onKeyBoardClick
                    // below reports the value for every key, confirm included.
                    if ( down>=1 && down <=9 || down==10 || down==11) {
                        mListener.onKeyClick(inputCount);
                    }

                    mListener.onKeyBoardClick(this, KEYVALUE);
                    // Confirm resets the count before onEnter and clears KEYVALUE after it, so the
                    // listener receives the full value and the next entry starts empty.
                    if (down == 12) {
                        inputCount = 0;

                        release();

                        mListener.onEnter(KEYVALUE);
                        KEYVALUE = "";
                    }
                }

            }
            // Reset after every release, hit or not, then redraw so the dots reflect inputCount.
            down = -1;
            invalidate();
        }


        return true;
    }

    /**
     * Only stores the amount: the row is added or removed at the next onSizeChanged, while the
     * text shows at the next draw.
     */
    @Override
    public void setAmount(String textMsg) {
        amount = textMsg;
    }

    @Override
    public void setDispAmount(boolean dispAmount) {
        this.dispAmount = dispAmount;
    }

    /**
     * An empty string makes onDraw fall back to its default prompt; no redraw is requested here.
     */
    @Override
    public void setDispMsg(String dispMsg) {
        this.dispMsg = dispMsg;
    }

    /**
     * Takes effect on box layout only at the next onSizeChanged, because the box rectangles and
     * the keypad top are computed there.
     */
    @Override
    public void setDispPwdBox(boolean dispPwdBox) {
        this.dispPwdBox = dispPwdBox;
    }

    /**
     * The new keyIn holds no rectangles until onSizeChanged runs, so call this before the view is
     * laid out, or follow it with a new layout, for onDraw to have boxes to draw. It also sets the
     * limit that onTouchEvent clamps to.
     */
    @Override
    public void setKeyLen(int len) {
        this.keyLen = len;
        keyIn=new RectF[len];
    }

    public void setDispPwdInfo(boolean dispPwdInfo) {
        this.dispPwdInfo = dispPwdInfo;
    }

    /**
     * Read on each key release in onTouchEvent.
     */
    public void setBeep(boolean beep) {
        this.isBeep = beep;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

    }

    /*各种getter和setter*/

    public String getAmount() {
        return amount;
    }

    public String getDispMsg() {
        return dispMsg;
    }

    public int getKeyLen() {
        return keyLen;
    }

    public boolean isDispAmount() {
        return dispAmount;
    }

    public boolean isDispPwdBox() {
        return dispPwdBox;
    }

    public boolean isDispPwdInfo() {
        return dispPwdInfo;
    }

    public boolean isBeep() {
        return isBeep;
    }

    /**
     * Writes the static size, so it applies to every KeyBoard instance at its next measure; it
     * does not request a new layout itself.
     */
    public void setWidthHeight(int width, int height){
        BWScreenHeight = height;
        BWScreenWidth  = width;
    }
}

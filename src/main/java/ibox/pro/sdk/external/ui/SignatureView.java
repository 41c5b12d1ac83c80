/*
 * Captures a finger-drawn signature in an off-screen ARGB bitmap and exports it as PNG bytes.
 * Touch events feed timestamped points into a list. Each time four points lie past the current
 * index, drawPoints builds a cubic Bézier from them, and Casteljau.draw stamps dots along it onto
 * the shared bitmap canvas. The stroke width moves from the previous segment's end width to one
 * derived from drawing speed. onDraw only copies that bitmap to the screen, and the point list and
 * index are reset on finger-up or cancel so separate strokes don't join.
 */
package ibox.pro.sdk.external.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * <p>
 * This class provides a signature drawing surface. It renders mouse motions as
 * a smooth curve. The curve is rendered as a variable width stroke depending on
 * the speed of the motion.
 * </p>
 */

public class SignatureView extends View
{
    private DisplayMetrics dm;
    private int color = Color.BLACK;
    /**
     * Bounding box of accepted touch points; onMeasure seeds top-left at (width, height) and
     * bottom-right at (0, 0) so the first point inside the view moves both corners.
     */
    private Point mTopLeftCrop;
    private Point mBottomRightCrop;

	/**
	 * A position plus an event time in milliseconds; the two-argument constructor leaves time at
	 * 0.
	 */
	public class Point
	{
		float x, y;
		private long time;

		public Point(float x, float y)
		{
			this.x = x;
			this.y = y;
		}
		public float distanceTo(Point point)
		{
			float dx = x - point.getX();
			float dy = y - point.getY();
			return (float)Math.sqrt(dx * dx + dy * dy);
		}
		public Point(float x, float y, long eventTime)
		{
			this.x = x;
			this.y = y;
			this.time = eventTime;
		}
		public long getTime() {			        return time;		    }

		public float getX()
        {
			return x;
		}

		public float getY()
        {
			return y;
		}

		public void setX(float x)
        {
			this.x = x;
		}

		public void setY(float y)
        {
			this.y = y;
		}

		/**
		 * Speed in pixels per millisecond, e.g. 30 px covered in 10 ms gives 3.
		 */
		public float velocityFrom(Point start)
        {
			return this.distanceTo(start) / (this.time - start.time);
		}
	}


	/**
	 * Cubic Bézier segment from a start point, two control points and an end point.
	 */
	public class Casteljau
    {
		private Point startPoint;
		private Point controlPointOne;
		private Point controlPointTwo;
		private Point endPoint;
		private int accuracyDraw;
		private int mColor;

		public Casteljau(Point startPoint, Point controlPointOne, Point controlPointTwo,
				Point endPoint)
        {
			this.startPoint = startPoint;
			this.controlPointOne = controlPointOne;
			this.controlPointTwo = controlPointTwo;
			this.endPoint = endPoint;
			// Step count is the control polygon's length truncated to int, about one dot per
			// pixel; legs of 3, 4 and 5 px give 12 steps.
			this.accuracyDraw = (int)(startPoint.distanceTo(controlPointOne)
					+ controlPointOne.distanceTo(controlPointTwo)
			                          + controlPointTwo.distanceTo(endPoint));
		}

		/**
		 * Evaluates u³P0 + 3u²tP1 + 3ut²P2 + t³P3 for t = i/steps with i below steps, so the end
		 * point itself is not drawn; the next segment starts there at t = 0.
		 */
		public void draw(Canvas canvas, Paint paint, float widthFrom, float widthTo)
        {
			float originalWidth = paint.getStrokeWidth();
			float delta = widthTo - widthFrom;
			float x, y, t, tt, ttt, u, uu, uuu;
			for (int i = 0; i < accuracyDraw; i++)
            {
				t = (float)i / accuracyDraw;
				tt = (float)Math.pow(t, 2);
				ttt = (float)Math.pow(t, 3);
				u = 1.0f - t;
				uu = (float)Math.pow(u, 2f);
				uuu = (float)Math.pow(u, 3f);
				x = uuu * startPoint.x;
				x += 3f * uu * t * getControlPointOne().x;
				x += 3f * u * tt * getControlPointTwo().x;
				x += ttt * endPoint.x;
				y = uuu * startPoint.y;
				y += 3f * uu * t * getControlPointOne().y;
				y += 3f * u * tt * getControlPointTwo().y;
				y += ttt * endPoint.y;
				// Width grows with t³, so it stays near widthFrom for most of the segment; from 2
				// to 6 at t = 0.5 it is 2.5.
				paint.setStrokeWidth(widthFrom + ttt * delta);
				canvas.drawPoint(x, y, paint);
			}
			// Restores the shared pen width so later single-dot draws use the base width.
			paint.setStrokeWidth(originalWidth);
		}

		public int getColor() { return mColor; }
		
		public Point getControlPointOne() { return controlPointOne; }
		public Point getControlPointTwo() { return controlPointTwo; }

		public int getDrawSteps() { return accuracyDraw; }

		public Point getEndPoint() { return endPoint;  }

		public Point getStartPoint() { return startPoint; }

		public void setAccuracy(int accuracy) { this.accuracyDraw = accuracy; }

		public void setColor(int color) { this.mColor = color; }

		public void setControlPointOne(Point controlPointOne) { this.controlPointOne = controlPointOne; }

		public void setControlPointTwo(Point controlPointTwo) { this.controlPointTwo = controlPointTwo; }

		public void setEndPoint(Point endPoint) { this.endPoint = endPoint; }

		public void setStartPoint(Point startPoint) { this.startPoint = startPoint; }

	}


	
	private static final float mDynamicalWidth = 5.f;
	private static final float mDash = 10.f;

    private float currentX;
    private float currentY;

	/**
	 * Index in mPoints of the next segment's start; it advances by three, so each segment's end
	 * point is the next one's start.
	 */
	private int mIndex;
	/**
	 * Width at the end of the last segment, used as the next segment's starting width; finger-up
	 * does not reset it.
	 */
	private float mLastWidth;
	private ArrayList<Point> mPoints;
	/**
	 * Stays true until a Bézier segment has been drawn; erase sets it back.
	 */
	private boolean mEmpty;

    private Paint mPaintPen;
    private final Paint mPaintBorder;

	private Bitmap mBitmap;
	private Canvas mCanvas;

	public SignatureView(Context context) {
		this(context, null);
	}

	public SignatureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SignatureView(Context context, AttributeSet attrs, int defaultStyle)
    {
		super(context, attrs, defaultStyle);

		setFocusable(true);

		mLastWidth = 2.5f;
		mIndex = 0;
		mPoints = new ArrayList<>();
		mEmpty = true;

		mPaintPen = new Paint();
        mPaintPen.setAntiAlias(true);
        mPaintPen.setColor(color);
		mPaintPen.setStrokeWidth(5f);
		mPaintPen.setStrokeJoin(Paint.Join.ROUND);
		mPaintPen.setStrokeCap(Paint.Cap.ROUND);

		currentX = currentY = Float.NaN;

		mPaintBorder = new Paint();
		mPaintBorder.setColor(Color.BLACK);
		mPaintBorder.setStyle(Paint.Style.STROKE);
		mPaintBorder.setStrokeWidth(5f);
		mPaintBorder.setAntiAlias(true);
		// Display size and density pick the dot size and width clamps for touch drawing.
		dm = getResources().getDisplayMetrics();
	}

    /**
     * Erases the signature.
     */
    public void erase()
    {
        // Needs mBitmap to exist, i.e. after a size change or first segment.
        mBitmap.eraseColor(Color.TRANSPARENT);
        mEmpty = true;

        invalidate();
    }

    public byte[] getBitmapByteArray()
    {
        ByteArrayOutputStream out = null;
        try
		{
            out = new ByteArrayOutputStream();
            Bitmap bitmap = getBitmap();
            // PNG is lossless, so the quality argument has no effect; the live bitmap is
            // compressed and not recycled.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
		finally
		{
            if (out != null)
            {
				try
				{
                    out.close();
				}
				catch (IOException ignored)
				{

				}
			}
		}
	}

    public byte[] getBitmapByteArrayBlack()
    {
        Bitmap bitmap = getBitmapBlack();
        ByteArrayOutputStream out = null;
        try
        {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException ignored)
                {

                }
            }

            // The tinted copy is temporary, so it is recycled once its bytes are taken.
            bitmap.recycle();
        }
    }

	@Override
	public void onDraw(Canvas canvas)
	{
        if (mBitmap != null)
        {
			canvas.drawBitmap(mBitmap, 0, 0, mPaintPen);
        }
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Uses the spec sizes whatever the measure mode, and resets the crop box on each measure.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

        mTopLeftCrop = new Point(width, height);
        mBottomRightCrop = new Point(0, 0);

		setMeasuredDimension(width, height);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
        // With a canvas already present in portrait, the existing bitmap is kept at its old size.
        if(mCanvas!=null && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            return;
        }
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(bitmap);

		int targetW = mCanvas.getWidth();
		int targetH = mCanvas.getHeight();
		float dw = 2f * mDynamicalWidth;
		int horizontalDashs = Math.round((targetW + targetH - dw) * 2f / (4f * mDash));

		// reset view before copying stroke bitmap
		clear();
		// copy the stroke bitmap
		if (mBitmap != null)
		{
			Rect rect = new Rect(0,
				0,
				mCanvas.getWidth(),
				mCanvas.getHeight());
			// A null source rect takes the whole old bitmap and stretches it over the new one, so
			// strokes scale with the size change.
			mCanvas.drawBitmap(mBitmap, null, rect, null);
		}
		// set the new stroke bitmap
		mBitmap = bitmap;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
    {
		// Masking strips the pointer index bits; a second finger reports ACTION_POINTER_DOWN, not
		// ACTION_DOWN, so it does not start a stroke.
		int action = (event.getAction() & MotionEvent.ACTION_MASK);
		if (action == MotionEvent.ACTION_DOWN)
		{
			currentX = event.getX();
			currentY = event.getY();

            // Screens below 330×490 in either orientation get a 3 px dot and densities above 300
            // dpi an 8 px dot; otherwise the pen's 5 px is used. The dot leaves a mark for a tap
            // that never forms a curve.
            if(dm.heightPixels < 330 && dm.widthPixels < 490 || dm.heightPixels < 490 && dm.widthPixels < 330)
            {
                mPaintPen.setStrokeWidth(3f);
                mCanvas.drawPoint(currentX, currentY, mPaintPen);
                mPaintPen.setStrokeWidth(5f);
            }
            else if (dm.densityDpi>300)
            {
                mPaintPen.setStrokeWidth(8f);
                mCanvas.drawPoint(currentX, currentY, mPaintPen);
                mPaintPen.setStrokeWidth(5f);
            }
            else
            {
                mCanvas.drawPoint(currentX, currentY, mPaintPen);
            }
			addPoint(new Point(currentX, currentY, event.getEventTime()));
			// Keeps scrolling parents from taking over the gesture while drawing.
			getParent().requestDisallowInterceptTouchEvent(true);
		}

		if (action == MotionEvent.ACTION_CANCEL)
		{
			currentX = currentY = Float.NaN;

			mPoints.clear();

			mIndex = 0;

			getParent().requestDisallowInterceptTouchEvent(false);
		}

		drawPoints();

		if ((action == MotionEvent.ACTION_MOVE) || (action == MotionEvent.ACTION_UP))
        {
			// Batched samples since the previous event are added oldest first, then the current
			// sample, so the curve follows all of them.
			for (int i = 0, count = event.getHistorySize(); i < count; i++)
            {
				addPoint(new Point(
					event.getHistoricalX(i),
					event.getHistoricalY(i),
					event.getHistoricalEventTime(i)
				));
			}

			addPoint(new Point(event.getX(), event.getY(), event.getEventTime()));
		}
		if (event.getAction() == MotionEvent.ACTION_UP)
        {
			currentX = currentY = Float.NaN;

			// Points after the last full segment are dropped, so the next stroke starts a fresh
			// chain.
			mPoints.clear();

			mIndex = 0;

			getParent().requestDisallowInterceptTouchEvent(false);
		}
		invalidate();
		return true;
	}

	private void addCasteljau(Casteljau parcel, float fromWidth, float toWidth)
    {
		// Creates the bitmap at the current view size if onSizeChanged has not yet supplied one.
		if (mBitmap == null)
        {
			mBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
					Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);
		}

		parcel.draw(mCanvas, mPaintPen, fromWidth, toWidth);
    }

    private void addPoint(Point point)
    {
		// Only coordinates within 0 and the canvas size move the box, so a finger dragged outside
		// the view doesn't widen it; this reads mCanvas and so needs it set.
		if (point.getX() < mTopLeftCrop.getX() && point.getX() >= 0)
        {
			mTopLeftCrop.setX(point.getX());
		}
		if (point.getY() < mTopLeftCrop.getY() && point.getY() >= 0)
        {
			mTopLeftCrop.setY(point.getY());
		}
		if (point.getX() > mBottomRightCrop.getX() && point.getX() <= mCanvas.getWidth())
        {
			mBottomRightCrop.setX(point.getX());
		}
		if (point.getY() > mBottomRightCrop.getY() && point.getY() <= mCanvas.getHeight())
        {
			mBottomRightCrop.setY(point.getY());
		}

		mPoints.add(point);
		// Each added point allows at most one new segment, so drawing keeps pace with the list.
		drawPoints();
	}

	/**
	 * Clears the current canvas.
	 */
	private void clear()
    {
        if(mCanvas==null)
        {
            return;
        }
		if (mEmpty)
        {
			// CLEAR mode zeroes every pixel whatever colour is passed.
			mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			mEmpty = true;

			invalidate();
		}
	}

	private void drawPoints()
    {
		// A segment needs four points from mIndex onward.
		if (mPoints.size() < 4 || mIndex + 4 > mPoints.size())
        {
			return;
		}

		Point startPoint = mPoints.get(mIndex);
		Point controlPointOne = mPoints.get(mIndex + 1);
		Point controlPointTwo = mPoints.get(mIndex + 2);
		Point endPoint = mPoints.get(mIndex + 3);
		Casteljau parcel = new Casteljau(startPoint, controlPointOne,
                controlPointTwo, endPoint);
		parcel.setColor(Color.GREEN);

		// Width is inversely proportional to speed: 40 px in 10 ms gives 8/4 = 2, which normal
		// screens keep; 10 px in 10 ms gives 8, clamped to 4.5.
		float widthTo = normalizeWidth(8f / endPoint.velocityFrom(startPoint));

		addCasteljau(parcel, mLastWidth, widthTo);

		mLastWidth = widthTo;
		invalidate();

		mIndex += 3;
		mEmpty = false;
	}

	/**
	 * Clamps by screen class, with replacement values different from the thresholds: on normal
	 * screens above 5.5 becomes 4.5 and below 2 becomes 3, so 2 to 5.5 passes unchanged.
	 */
	private float normalizeWidth(float w)
    {
        if (dm.heightPixels<330 && dm.widthPixels<490 || dm.heightPixels<490 && dm.widthPixels<330)
        {
            if (w > 5f) w = 4f;
            if (w <= .1f) w = .1f;
        }
        else if (dm.densityDpi>300)
        {
            if (w > 11f) w = 10f;
            if (w < 4f) w = 5f;
        }
        else
        {
            if (w > 5.5f) w = 4.5f;
            if (w < 2f) w = 3.0f;
        }
		return w;
	}

	private Point getCropBottomRight()
    {
		return mBottomRightCrop;
	}

	/**
	 * Affects only later drawing; pixels already in the bitmap keep their colour.
	 */
	public void setColor(int color)
    {
        this.color = color;
        mPaintPen.setColor(color);
    }

	private Point getCropTopLeft() {        return mTopLeftCrop;    }

	/**
	 * Returns the live bitmap, null before sizing or the first segment; later drawing changes it.
	 */
	public Bitmap getBitmap()
    {
        return mBitmap;
    }

    public Bitmap getBitmapBlack()
    {
        return Tint(getBitmap(),Color.BLACK);
    }

    public int getColor()
    {
        return color;
    }
	
	/**
	 * SRC_IN makes every drawn pixel the given colour while keeping its alpha, so the transparent
	 * background stays transparent; the caller owns the new bitmap.
	 */
	private static Bitmap Tint(Bitmap sourceBitmap, int color)
    {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return resultBitmap;
    }

	/**
	 * A single tap draws only a dot and leaves this true.
	 */
	public boolean isEmpty()
	{
		return mEmpty;
	}

}

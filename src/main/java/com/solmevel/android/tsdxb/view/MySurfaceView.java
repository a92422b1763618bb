package com.solmevel.android.tsdxb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 简单surfaceView，仅供学习
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable
{
    private SurfaceHolder surfaceHolder;
    private Canvas canvas;
    private volatile boolean running = false;
    private Thread renderThread;
    /** 向左滚动偏离距离 */
    private int scrollOffset;
    /** 滚动方向 默认向左 */
    private Side scrollDirection = Side.LEFT;
    /** 背景图 */
    private Bitmap scrollBitmap;
    /** 每帧滚动像素数 */
    private final int scrollSpeed = 1;
    private float viewWidth, viewHeight;
    private Context context;

    /**
     * running is set here, and again each time the surface appears, so the render loop in run()
     * starts as soon as surfaceCreated starts the thread. Registering the callback is what makes
     * surfaceCreated and surfaceDestroyed fire.
     */
    public MySurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        running = true;
        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    public void run()
    {
        // Each pass draws one frame while holding the holder lock, and ends when surfaceDestroyed
        // clears running. At 1 px per frame and about 100 ms sleep, the image moves roughly 10
        // px/s.
        while (running)
            synchronized (surfaceHolder)
            {
                // 取得画布
                canvas = surfaceHolder.lockCanvas();
                // No canvas once the surface is gone: this thread's drawing ends.
                if (canvas == null)
                    break;
                // 清理屏幕
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.drawBitmap(scrollBitmap, scrollOffset, 0, null);
                // 开始逻辑
                switch (scrollDirection)
                {
                // scrollOffset swings between 0 and -viewWidth/2. Because the bitmap is 1.5 view
                // widths wide, at -viewWidth/2 its right edge meets the view's right edge.
                // Example: width 480 gives a 720 px bitmap and offsets 0..-240.
                case LEFT:
                    scrollOffset -= 1 * scrollSpeed;
                    break;
                case RINGHT:
                    scrollOffset += 1 * scrollSpeed;
                    break;

                default:
                    break;
                }
                // 如果完成左滚，转为右滚
                if (scrollOffset <= -viewWidth / 2)
                    scrollDirection = Side.RINGHT;
                if (scrollOffset >= 0)
                    scrollDirection = Side.LEFT;
                // 结束一次绘图
                surfaceHolder.unlockCanvasAndPost(canvas);
                try
                {
                    // 通过sleep控制帧率，但这种不精确
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // The size is only known once the surface exists, so it is read here rather than in the
        // constructor.
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Without an image there is nothing to scale or scroll.
        if (scrollBitmap == null)
            return;
        // The image is scaled to 3/2 of the view width and the full height, which leaves half a
        // width to scroll through.
        scrollBitmap = Bitmap.createScaledBitmap(scrollBitmap, (int) ((3 * viewWidth) / 2), (int) viewHeight, true);
        running = true;
        renderThread = new Thread(this);
        renderThread.start();// 启动
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // This only lets the loop exit after its current frame; the render thread is not joined
        // here.
        running = false;
    }
}

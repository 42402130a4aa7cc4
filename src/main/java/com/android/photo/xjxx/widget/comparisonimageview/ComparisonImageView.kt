/*
 * Shows a before/after comparison by drawing two private ImageViews straight onto this view's
 * canvas; they are never added as children. onMeasure and onLayout pass this view's size on to
 * both. onDraw paints B across the whole view, then A clipped to the right of a divider at width ×
 * linePer, then a thin line on the divider and optional labels on either side. A drag that starts
 * near the divider moves linePer and redraws, while mode 1 shows B only.
 */
package com.android.photo.xjxx.widget.comparisonimageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.bramerel.xjxx.R
import guideview.DensityUtil
import app.support.StringHelper as StringUtils

/**
 * 创建自定义控件，添加两张 ImageView 作为对比图，并对其中一张图片进行裁剪
 *  */
class ComparisonImageView : View {
    /**
     * This view measures, lays out and draws it by hand, and it is visible only to the right of
     * the divider.
     */
    private val imageViewA: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.drawable.shape_white_radius_2)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Drawn first and full size under A, so it shows left of the divider, and it is the only image
     * in mode 1.
     */
    private val imageViewB: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.drawable.shape_white_radius_2)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?,attrs:AttributeSet?):super(context,attrs)
    constructor(context: Context?,attrs: AttributeSet?,style:Int):super(context,attrs,style)


    private val drawableBar: Drawable by lazy {
        resources.getDrawable(R.drawable.icon_close_ad)
    }

    private val drawableLine: Drawable by lazy {
        resources.getDrawable(R.drawable.shape_white_radius_2)
    }

    /**
     * The divider strip is clipped to lineValue ± this value, so it is about 1dp wide in total.
     */
    private val lineHalfWidth: Int by lazy {
        DensityUtil.dp2px(context, 0.5f)
    }

    private val dp12: Float by lazy {
        DensityUtil.dp2px(context, 12f).toFloat()
    }

    private val dp34: Float by lazy {
        DensityUtil.dp2px(context, 34f).toFloat()
    }

    private val dp64: Float by lazy {
        DensityUtil.dp2px(context, 64f).toFloat()
    }

    /**
     * Half-width of the band around the divider where ACTION_DOWN starts a drag.
     */
    private val dp74: Float by lazy {
        DensityUtil.dp2px(context, 114f).toFloat()
    }

    /**
     * onTouchEvent keeps this in 0..1; 0.5 puts the divider at the horizontal centre.
     */
    var linePer = 0.5f //比例值

    /**
     * 初始x坐标
     */
    var startX = 0f //线条位置参考点
    /**
     * onDraw treats any value other than 1 as divider mode.
     */
    var drawMode: Int = 0  //0分界线对比    1单指查看

    //分界线的x坐标，A图只显示分界线右边的部分
    private val lineValue
        get() = (width * linePer).toInt()

    var srcText: String = "前"
    var tarText: String = "后"
    //如果用户不想在图片上显示文字，直接srcText、tarText=""
    var textBottomDp: Float = dp12

    private val textPaint by lazy { //文字画笔
        TextPaint().apply {
            color = Color.parseColor("#FFFFFF")
            textSize = DensityUtil.sp2px(context, 14F)
            strokeWidth = 0.9F
            //用于定义的图形是否带画笔的笔触（Paint Style：FILL_AND_STROKE ， FILL）和 这个画笔是实心还是空心 （FILL ，STROKE ）
            style = Paint.Style.FILL_AND_STROKE

            //抗锯齿
            isAntiAlias = true
            setShadowLayer(3F, 0F, DensityUtil.dp2px(context, 1F).toFloat(), Color.parseColor("#80000000"))
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Stops ancestors such as scrolling containers from taking the gesture, so horizontal
        // drags reach onTouchEvent.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    /**
     * 图像对比模式  0分界线对比   1单指查看
     */
    fun setCompareMode(mode:Int)= if ( drawMode == mode) Unit else {
        // An equal mode returns early with no redraw; postInvalidate allows this call from off the
        // UI thread.
        drawMode = mode
         postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (drawMode) {
            //单指查看
            1 -> {
                imageViewB.draw(canvas)
                return
            }
            else-> {
                imageViewB.draw(canvas)
                //A,也就是我们的前图
                canvas.save()
                // Example: width 1000 and linePer 0.3 give lineValue 300, so A covers x 300–1000
                // and B shows through on 0–300.
                canvas.clipRect(lineValue, 0, width, height) //移除前图的左边部分，使用范围切割
                imageViewA.draw(canvas)
                canvas.restore()//将切割效果撤销
                canvas.save()
                //绘制分界线
                canvas.clipRect(lineValue - lineHalfWidth, 0, lineValue + lineHalfWidth, height)//进行裁剪
                // The drawable spans the full view, so with width 1000 and lineValue 300 it shifts
                // by -200, moving its centre from 500 to 300 under the strip.
                canvas.translate(lineValue - width / 2f, 0f)//将分界线图形的中心移到分界线位置
                drawableLine.setBounds(0, 0, width, height)
                drawableLine.draw(canvas)
                canvas.restore()
            }
        }
        //比例不为0时显示前图文字
        if (!StringUtils.isEmpty(srcText) && linePer != 0f) { //是否使用文字
            canvas.drawText(
                srcText,
                lineValue + dp12,
                height - textBottomDp,
                textPaint
            )
        }

        //比例不为1时显示后图文字
        if (!StringUtils.isEmpty(tarText) && linePer != 1f) { //是否使用文字
            // measureText makes the label end dp12 left of the divider, whatever its length.
            canvas.drawText(
                tarText,
                lineValue - textPaint.measureText(tarText) - dp12,
                height - textBottomDp,
                textPaint
            )
        }

        canvas.save()
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both images get this view's bounds, so their CENTER_CROP scaling lines up with each
        // other.
        imageViewA.layout(left, top, right, bottom)
        imageViewB.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The children receive the same specs as this view, so all three resolve to matching
        // sizes.
        imageViewA.measure(widthMeasureSpec, heightMeasureSpec)
        imageViewB.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?):Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Screen-relative rawX is the reference for the movement deltas in ACTION_MOVE.
                startX = event.rawX
                Log.d("ComparisonImageView","滑动开始")
                // A press outside this band returns false, so this view gets no later events of
                // that gesture.
                if (event.x > (lineValue - dp74) && event.x < (lineValue + dp74)) //滑动范围
                    return true
                else {
                  return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = event.rawX - startX
                // Adds the finger's movement since the last event to the divider's pixel position;
                // e.g. width 1000, lineValue 500, diffX 40 gives 0.54.
                linePer = (diffX + lineValue) / width
                when {
                    linePer < 0f -> linePer = 0f
                    linePer >= 1f -> linePer = 1f
                }
                // Resetting the reference point makes each MOVE add only its own new movement.
                startX = event.rawX
                invalidate()

                Log.d("ComparisonImageView","滑动中")
                return true
            }
            MotionEvent.ACTION_UP -> {
                Log.d("ComparisonImageView","滑动抬起")
                return false
            }
        }
        return true
    }
}

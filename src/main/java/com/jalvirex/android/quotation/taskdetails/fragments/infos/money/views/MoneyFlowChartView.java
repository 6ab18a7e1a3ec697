/*
 * Draws a ring chart of money flow split into big and small inflows and outflows, each as a
 * coloured wedge. onMeasure fits a square oval inside the view, setChartMapData turns percentages
 * into sweep angles, and onDraw paints an outer circle, the four wedges and then an inner disc
 * that hollows the centre. Colours start as fixed defaults and are replaced by skin resources in
 * updateSkin when XML attributes supply valid ids. setHk selects between a half-and-half layout
 * and one continuous 360 degree layout, and must run before setChartMapData because it changes the
 * scale used there.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.money.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

public class MoneyFlowChartView extends View implements SkinningInterface {

    private Context context;

    private Paint piePaint, midPaint; // 画笔
    private RectF pieOval; // 矩形

    private int bigInColor; // 大中单流入颜色
    private int smallInColor; // 小单流入颜色
    private int bigOutColor; // 大中单流出颜色
    private int smallOutColor; // 小单流出颜色
    private int pieCoreTvColor; // 饼中心字体颜色
    private int pieCoreBgColor; // 饼内环背景色
    private int pieAnnularColor;// 饼最外环背景色

    /**
     * Resource ids read from the XML attributes; each stays 0 when its attribute is missing or the
     * view is built from code, and then the fixed default colour is kept.
     */
    private int pieCoreTvColorID; // 饼中心字体颜色
    private int pieCoreBgColorID; // 饼内环背景色
    private int pieAnnularColorID;// 饼最外环背景色

    private float pieRadius;  // 饼半径
    /**
     * Canvas angles run clockwise from 3 o'clock, so -90 puts the first wedge at 12 o'clock.
     */
    private float startAngel = -90; //初始角度
    /**
     * Sweep angles in degrees, produced by setChartMapData and reset to 0 by resetChartMapData.
     */
    private float bigInPercentSweep; // 大单流入占比扫过角度
    private float smallInPercentSweep; // 小单流入占比扫过角度
    private float bigOutPercentSweep ; // 大单流出占比扫过角度
    private float smallOutPercentSweep; // 小单流出占比扫过角度
    private float pieCenterX; // 圆心横坐标
    private float pieCenterY;// 圆心纵坐标
    private float mViewWidth; // 控件宽
    private float mViewHeight;// 控件高

    /**
     * Degrees that 100 percent maps to: 180 gives inflows the right half and outflows the left
     * half, while setHk(true) switches to 360.
     */
    private int baseTotal = 180; // 指标总量占饼的角度

    public String midString   = "今日资金"; // 饼中心文案

    private boolean isHk; // 是否为港股

    public MoneyFlowChartView(Context context) {
        this(context, null);
    }

    public MoneyFlowChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyFlowChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mViewWidth = getMeasuredWidth();
        this.mViewHeight = getMeasuredHeight();
        pieCenterX = mViewWidth / 2.0f;
        pieCenterY = mViewHeight / 2.0f;
        // The radius is half the shorter side, so the circle always fits; a 300x200 view gives
        // centre (150,100), radius 100 and an oval from x 50 to 250, y 0 to 200.
        pieRadius = (mViewHeight > mViewWidth ? mViewWidth : mViewHeight) / 2.0f;

        pieOval.left = pieCenterX - pieRadius;
        pieOval.top = pieCenterY - pieRadius;
        pieOval.right = pieCenterX + pieRadius;
        pieOval.bottom = pieCenterY + pieRadius;
    }

    @SuppressLint("ObsoleteSdkInt")
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        pieOval = new RectF();
        piePaint = new Paint();
        piePaint.setAntiAlias(true);
        piePaint.setStyle(Paint.Style.FILL);

        bigInColor = context.getResources().getColor(R.color.tk_hq_money_map_theme_main_red);
        smallInColor = context.getResources().getColor(R.color.tk_hq_money_map_theme_sub_red);
        bigOutColor = context.getResources().getColor(R.color.tk_hq_money_map_theme_main_green);
        smallOutColor = context.getResources().getColor(R.color.tk_hq_money_map_theme_sub_green);

        pieCoreTvColor = Color.parseColor("#333333");
        midPaint = new Paint();
        midPaint.setColor(pieCoreTvColor);
        midPaint.setAntiAlias(true);
        midPaint.setTextSize(ScreenUtils.dp2px(context, 16));

        pieCoreBgColor = Color.parseColor("#DCDBDB");
        pieAnnularColor = Color.parseColor("#DCDBDB");

        // Without attrs the ids stay 0 and updateSkin is not called here, so the defaults set
        // above remain.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MoneyFlowChartView);

            pieCoreTvColorID = array.getResourceId(R.styleable.MoneyFlowChartView_moneyPieTextColor, 0);
            pieCoreBgColorID = array.getResourceId(R.styleable.MoneyFlowChartView_moneyPieCoreColor, 0);
            pieAnnularColorID = array.getResourceId(R.styleable.MoneyFlowChartView_moneyPieAnnularColor, 0);
            array.recycle();

            updateSkin();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制最外环
        piePaint.setColor(pieAnnularColor);
        canvas.drawCircle(pieCenterX, pieCenterY, pieRadius, piePaint);

        // Wedges use useCenter=true, so each is a filled pie slice; the inner disc drawn last
        // covers their centres and leaves a ring.
        float startSweepAngel = startAngel;

        // 绘制大单流入量
        piePaint.setColor(bigInColor);
        canvas.drawArc(pieOval, startSweepAngel, bigInPercentSweep, true, piePaint);

        // 绘制小单流入量
        piePaint.setColor(smallInColor);
        startSweepAngel += bigInPercentSweep;
        canvas.drawArc(pieOval,startSweepAngel ,smallInPercentSweep,true, piePaint);

        // 绘制小单流出量
        piePaint.setColor(smallOutColor);

        // For HK the outflows continue straight after the inflows; otherwise they restart at
        // -startAngel, which is 90 degrees (6 o'clock). For example, non-HK inputs of 30 and 20
        // percent give inflows of 54 and 36 degrees spanning -90 to 0, and the outflows still
        // begin at 90.
        if (isHk) {
            startSweepAngel += smallInPercentSweep;
        } else {
            startSweepAngel = -startAngel;
        }
        canvas.drawArc(pieOval, startSweepAngel, smallOutPercentSweep, true, piePaint);

        // 绘制大单流出量
        piePaint.setColor(bigOutColor);
        startSweepAngel += smallOutPercentSweep;
        canvas.drawArc(pieOval, startSweepAngel, bigOutPercentSweep, true, piePaint);

        // 绘制内环
        piePaint.setColor(pieCoreBgColor);
        // The inner disc is 7/12 of the radius, so a radius of 100 leaves a ring about 41.7 px
        // wide.
        canvas.drawCircle(pieCenterX, pieCenterY, pieRadius / 12f * 7f, piePaint);

    }

    public void setHk(boolean isHk)
    {
        this.isHk = isHk;
        // No redraw happens here, and sweeps that are already stored keep the old scale until
        // setChartMapData runs again.
        baseTotal = isHk ? 360 : 180;
    }


    /**
     * 给饼状占比图数据赋值
     * @param bigInPercent    大单流入占比
     * @param smallInPercent  小单流入占比
     * @param bigOutPercent   大单流出占比
     * @param smallOutPercent 小单流出占比
     */
    public void setChartMapData(float bigInPercent, float smallInPercent, float bigOutPercent, float smallOutPercent)
    {
        // Inputs are on a 0 to 100 scale; 25 becomes 45 degrees with baseTotal 180, or 90 degrees
        // with 360.
        bigInPercentSweep = bigInPercent / 100.0f * baseTotal;
        smallInPercentSweep = smallInPercent / 100.0f * baseTotal;
        bigOutPercentSweep = bigOutPercent / 100.0f * baseTotal;
        smallOutPercentSweep = smallOutPercent / 100.0f * baseTotal;

        invalidate();
    }

    /**
     * 重置饼状占比图
     */
    public void resetChartMapData(){
        // With every sweep at zero, only the outer circle and the inner disc remain visible.
        bigInPercentSweep = 0;
        smallInPercentSweep = 0;
        bigOutPercentSweep = 0;
        smallOutPercentSweep = 0;

        invalidate();
    }

    @Override
    public void updateSkin() {
        SkinCompatResources resources = SkinCompatResources.getInstance();
        //文案颜色
        if (SkinCompatHelper.checkResourceId(this.pieCoreTvColorID)!=0){
            this.pieCoreTvColor = resources.getColor(this.pieCoreTvColorID);
            if (midPaint!=null) midPaint.setColor(this.pieCoreTvColor);
        }

        // 内环背景
        if (SkinCompatHelper.checkResourceId(this.pieCoreBgColorID)!=0){
            this.pieCoreBgColor = resources.getColor(this.pieCoreBgColorID);
        }

        // 外环背景
        if (SkinCompatHelper.checkResourceId(this.pieAnnularColorID)!=0){
            this.pieAnnularColor = resources.getColor(this.pieAnnularColorID);
        }
        invalidate();
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme themeId) {

    }
}

package bralenor.homein.Activity.doorlock.publicService.facialRecognition;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

// 얼굴 촬영 페이지에 넣는 하얀색 원형 카메라 화면
public class WhiteHoleView extends View {

    private Paint backgroundPaint;
    private Paint holePaint;
    private Paint progressPaint;
    private ValueAnimator animator;
    private float progress = 0f;  // 사라지는 정도, 0에서 1로 변한다.

    public WhiteHoleView(Context context) {
        super(context);
        init();
    }

    public WhiteHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhiteHoleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height follows the width spec, so the view is always square. onDraw relies on this by
        // using the width for both sides.
        int desiredSize = MeasureSpec.getSize(widthMeasureSpec);

        // width와 height를 동일하게 만들기
        setMeasuredDimension(desiredSize, desiredSize);
    }

    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE); // 배경색
        backgroundPaint.setStyle(Paint.Style.FILL);  // 배경 페인트 스타일 설정

        holePaint = new Paint();
        holePaint.setColor(Color.TRANSPARENT);   // 구멍 뚫을 페인트 색 설정 (사라짐)
        holePaint.setStyle(Paint.Style.FILL);    // 구멍 채우기 스타일 설정
        // CLEAR erases the white under the circle so the camera preview behind shows through. The
        // paint's colour does not affect the result.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));  // 구멍 뚫는 모드

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#0061fb"));  // 색상 지정
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10f); // 두께

        progressPaint.setAntiAlias(true); // 안티에일리어싱 활성화
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getWidth();

        // 배경 그리기
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // 중앙에 원형 구멍 뚫기
        float centerX = width / 2f;
        float centerY = height / 2f;
        // Example: a 400 px view gives a radius of 190, leaving a 10 px white band around the
        // hole.
        float radius = Math.min(width, height) * 0.95f / 2f;  // 중심원 반지름
        canvas.drawCircle(centerX, centerY, radius, holePaint);

        // A negative sweep runs counterclockwise. Progress 0 draws nothing, 0.5 a half ring from
        // the top, 1 a full ring.
        float sweepAngle = -360f * progress;  // 반시계 방향으로 사라짐
        float startAngle = -90f;  // 상단에서 시작
        // The arc path lies 10 px outside the hole edge. With a 10 px stroke, the ring sits on the
        // white band instead of over the hole.
        canvas.drawArc(centerX - radius - 10f, centerY - radius - 10f, centerX + radius + 10f, centerY + radius + 10f, startAngle, sweepAngle, false, progressPaint);
    }

    // 애니메이션을 시작하는 메서드
    public void startAnimation() {
        // progress runs from 0 to 1 over 2000 ms, redrawing every frame. The full ring stays after
        // the end until stopAnimation resets progress to 0.
        animator = ValueAnimator.ofFloat(0f, 1f);  // 0에서 1로 변화하는 애니메이션
        animator.setDuration(2000);  // 2초 동안 애니메이션 실행
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();  // 애니메이션 값 업데이트
            invalidate();  // 뷰 갱신
        });
        animator.start();
    }

    // 애니메이션을 중지하는 메서드
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();  // 애니메이션 중지
        }
        progress = 0f;  // 애니메이션 초기화
        invalidate();  // 뷰 갱신
    }
}

/*
 * A white overlay that switches between a loading state, two looping GIFs loaded by Glide, and an
 * error state, a tip text with a refresh button, cross-fading the two children over 200 ms.
 * hideLoading fades the whole overlay out, then sets it GONE and can clear the GIFs through
 * release. release sets a flag so that the next showLoading loads the GIFs again. The delayed
 * variants post their work to the view's queue, and child views are bound by
 * CWJLoadingView_ViewBinding.
 */
package cn.norvedex.kit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.norvedex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CWJLoadingView extends FrameLayout {
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.btn_refresh)
    TextView btnRefresh;
    @BindView(R.id.kit_loading_tip)
    LinearLayout loadingTip;
    @BindView(R.id.kit_loading)
    FrameLayout loading;
    @BindView(R.id.loading_view2)
    ImageView loadingView2;
    @BindView(R.id.loading_view)
    ImageView loadingView;
    private boolean isReleaseAfterHide=true;

    public CWJLoadingView(@NonNull Context context) {
        super(context);
        // Skipping setup in the layout editor avoids inflation, binding and Glide loads in
        // previews.
        if(!isInEditMode()){
            init();
        }
    }
    public CWJLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            initAttrs(attrs);
            init();
        }
    }
    public CWJLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()){
            initAttrs(attrs);
            init();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CWJLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CWJLoadingView);
        // Index 0 is the first attribute of the CWJLoadingView styleable; it defaults to true when
        // absent.
        isReleaseAfterHide = typedArray.getBoolean(0,true);
        typedArray.recycle();
    }

    private void init() {
        inflate(getContext(), R.layout.kit_loading_view, this);
        // Fills the annotated fields from the inflated layout, with this view as both the target
        // and the root searched.
        ButterKnife.bind(this,this);
        setBackgroundResource(R.color.white);
        // Being clickable, the overlay consumes taps so views beneath it do not receive them while
        // it is shown.
        setClickable(true);
        // SOURCE keeps the original GIF data in Glide's disk cache.
        Glide.with(getContext()).load(R.drawable.kit_loading_1).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(loadingView);
        Glide.with(getContext()).load(R.drawable.kit_loading_2).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(loadingView2);
    }

    /**
     * Set by release; once set, every later showLoading reloads both GIFs.
     */
    private boolean isRelease = false;

    /**
     * Glide.clear cancels any pending load for the view; the null checks cover calls made after
     * unbind has cleared the fields.
     */
    public void release() {
        if(loadingView!=null){
            Glide.clear(loadingView);
            loadingView.setImageDrawable(null);
        }
        if(loadingView2!=null){
            Glide.clear(loadingView2);
            loadingView2.setImageDrawable(null);
        }
        isRelease=true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setReleaseAfterHide(boolean releaseAfterHide) {
        isReleaseAfterHide = releaseAfterHide;
    }
    /**
     * Hides at once with no fade and always releases the GIFs.
     */
    public void hideLoadingNoAnmation(){
        setVisibility(View.GONE);
        release();
    }
    public void hideLoading(final boolean isRelease) {
        // Ignored while loadingTip is VISIBLE, which lasts from the end of an error fade-in until
        // the end of the next showLoading fade, so a hide within 200 ms of showLoading after an
        // error is dropped.
        if (loadingTip.getVisibility()!=VISIBLE){
            if(Build.VERSION.SDK_INT>=13){
                animate().setDuration(200).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setVisibility(GONE);
                    }
                });
            }else{
                setVisibility(GONE);
            }
            // Release runs at once, while the 200 ms fade is still in progress.
            if(isRelease) {
                release();
            }
        }


    }

    public void hideLoading(final boolean isRelease, long delayMillis) {
        // Runs on the view's message queue after delayMillis; any exception, such as from fields
        // already cleared by unbind, is swallowed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    hideLoading(isRelease);
                }catch (Exception e){
                }
            }
        },delayMillis);
    }

    public void showErrorTipView(final String tip,long delayMillis,final OnClickListener listener) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    showErrorTipView(tip,listener);
                }catch (Exception e){
                }
            }
        },delayMillis);
    }

    public void showErrorTipView(String tip,final OnClickListener listener) {
        // Visibility and alpha are reset first because hideLoading may have left the overlay GONE
        // at alpha 0.
        setVisibility(VISIBLE);
        setAlpha(1.0f);
        this.tip.setText(tip);
        if(Build.VERSION.SDK_INT>=13){
            loading.animate().setDuration(200).alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if(loading!=null)
                        loading.setVisibility(View.INVISIBLE);
                }
            });
            loadingTip.animate().setDuration(200).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if(loadingTip!=null)
                        loadingTip.setVisibility(View.VISIBLE);
                }
            });
        }else{
            loading.setVisibility(View.INVISIBLE);
            loadingTip.setVisibility(View.VISIBLE);
        }
        // Replaces any refresh listener set by an earlier call.
        btnRefresh.setOnClickListener(listener);

    }

    public void showLoading() {
        setVisibility(VISIBLE);
        setAlpha(1.0f);
        if(Build.VERSION.SDK_INT>=13){
            loading.animate().setDuration(200).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loading.setVisibility(View.VISIBLE);
                }
            });
            loadingTip.animate().setDuration(200).alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if(loadingTip!=null)
                        loadingTip.setVisibility(View.INVISIBLE);
                }
            });
        }else{
            loading.setVisibility(View.VISIBLE);
            loadingTip.setVisibility(View.INVISIBLE);
        }
        // The GIFs are reloaded only after a release has cleared them.
        if(isRelease) {
            Glide.with(getContext()).load(R.drawable.kit_loading_1).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(loadingView);
            Glide.with(getContext()).load(R.drawable.kit_loading_2).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(loadingView2);
        }
    }
}

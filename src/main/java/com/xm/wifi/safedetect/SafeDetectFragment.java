/*
 * Runs the safety-detection screen: two rings spin in opposite directions while a list of
 * detection items is shown, and the scan layout is swapped for the result layout once the view
 * model posts true. initView wires things up in a fixed order: view model, result observer, list,
 * ads, then the spin. playEnterAnimation slides the enter view in and, 800 ms later, asks the view
 * model to show the interstitial. The ad chain in the view model ends by posting the result.
 * Adapter callbacks keep the list scrolled to the item in progress and update the status text.
 */
package com.xm.wifi.safedetect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.utils.ext.ExtUtils;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSafeDetectBinding;
import com.xm.wifi.fragment.BaseBindingFragment;
import com.xm.wifi.safedetect.data.DetectListAdapter;

import unnamed.Analytics;
import unnamed.Scheduler;

@Route(path = "/wifi/SafetyDetectFragment")
public class SafeDetectFragment extends BaseBindingFragment<FragmentSafeDetectBinding>
        implements DetectListAdapter.Callback {
    /**
     * Static, so it outlives any single fragment instance; onBackPressed reads it and is the only
     * shown code that clears it.
     */
    public static boolean skipBackPressed;
    /**
     * Assigned in initView before setupRecyclerView runs, because that method reads the repository
     * through it.
     */
    private SafeDetectViewModel viewModel;
    private DetectListAdapter adapter;

    private void setupRecyclerView() {
        // Passing this fragment as the callback is what routes item progress to onItemUpdated.
        adapter = new DetectListAdapter(false, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not pass scroll deltas on to a nested-scrolling
        // parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Each item gets 4 dp above and 4 dp below, so neighbouring items end up 8 dp
                // apart.
                outRect.top = SizeUtils.dp2px(4);
                outRect.bottom = SizeUtils.dp2px(4);
            }
        });
        adapter.setData(viewModel.getRepository().getDetectList());
    }

    private void showResult(Boolean show) {
        // Only true switches the layouts; false leaves them unchanged, and nothing here switches
        // back.
        if (show) {
            binding.scanLayout.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scheduled 800 ms after the enter animation starts; it does nothing if loadAds has not
     * created the interstitial worker.
     */
    private void showAdAfterDelay() {
        viewModel.showInterstitialAd();
    }

    /**
     * Each ring turns once per 1000 ms at constant speed; 1 run plus 9 repeats gives 10 turns, or
     * 10 seconds in all.
     */
    private void startRotationAnimation() {
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(binding.rotateView, StringDecoder.decode(""), 0f, 360f);
        ObjectAnimator reverseAnimator = ObjectAnimator.ofFloat(binding.reverseRotateView, StringDecoder.decode(""), 0f, -360f);
        // 弄成恒定速度
        // LinearInterpolator LinearInterpolator：均速处理。以相同的速率改变。
        rotateAnimator.setDuration(1000);
        reverseAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(9);
        reverseAnimator.setRepeatCount(9);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        reverseAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        reverseAnimator.setRepeatMode(ObjectAnimator.RESTART);

        // Only the forward animator gets a listener; both animators start together with equal
        // timing, so its end tears down both and hides the loading view.
        rotateAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.rotateView.clearAnimation();
                rotateAnimator.cancel();
                // Removing the listeners drops this callback too, so the teardown runs only once.
                rotateAnimator.removeAllListeners();
                reverseAnimator.cancel();
                reverseAnimator.removeAllListeners();
                binding.reverseRotateView.clearAnimation();
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        rotateAnimator.start();
        reverseAnimator.start();
    }

    @Override
    public boolean onBackPressed() {
        // The flag suppresses the report for a single back press
        if (!skipBackPressed) {
            Analytics.report(ARouterShellActivity.pageName, StringDecoder.decode(""));
        } else {
            skipBackPressed = false;
        }
        return super.onBackPressed();
    }

    @Override
    protected void initView() {
        // Sets the shared page name that the back-press report at 114 sends.
        ARouterShellActivity.pageName = StringDecoder.decode("");
        Analytics.setPageName(StringDecoder.decode(""));
        viewModel = getViewModel(this, SafeDetectViewModel.class);
        // Uses the fragment as lifecycle owner, so updates stop reaching showResult once it is
        // destroyed.
        viewModel.getResultLiveData().observe(this, this::showResult);
        setupRecyclerView();
        // Starts loading all three ad workers before the spin begins; the banner renders into
        // bannerContainer.
        viewModel.loadAds(binding.bannerContainer);
        startRotationAnimation();
    }

    @Override
    public void playEnterAnimation() {
        ARouterShellActivity.pageName = StringDecoder.decode("");
        Analytics.setPageName(StringDecoder.decode(""));
        // Slides the view up from one own height below its place to its resting position (Y factor
        // 1 to 0).
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(500);
        binding.enterView.setVisibility(View.VISIBLE);
        binding.hintView.setVisibility(View.GONE);
        // The ad container is hidden whenever ExtUtils.isEnabled() is false.
        if (!ExtUtils.isEnabled()) {
            binding.adContainer.setVisibility(View.GONE);
        }
        binding.enterView.startAnimation(anim);
        // The 800 ms delay fires 300 ms after the 500 ms slide has finished.
        Scheduler.runDelayed(this::showAdAfterDelay, 800);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FragmentSafeDetectBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // The container is not passed, so the root is inflated without a parent.
        return FragmentSafeDetectBinding.inflate(inflater);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onItemUpdated(int position, String status) {
        RecyclerView.LayoutManager manager = binding.recyclerView.getLayoutManager();
        // The layout manager is unset until setupRecyclerView runs; updates arriving before then
        // are dropped.
        if (manager == null) {
            return;
        }
        // The cast relies on the LinearLayoutManager set in setupRecyclerView; ScrollHelper gets
        // the last fully visible position, the updated position and the item count.
        ScrollHelper.getInstance()
                .setLastVisiblePosition(((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition())
                .update(position, binding.recyclerView, adapter.getData().size());
        binding.statusText.setText(status);
    }

    @Override
    public void onDetectEnd() {
    }
}

/*
 * Fragment screen that starts a speed test as soon as its listeners are wired and saves the
 * results when completion is reported. inflateBinding builds the view binding and fails fast on
 * any missing view. setupListeners hooks up the back and start buttons and calls startSpeedTest,
 * which hides the results, shows a spinning loading icon and restarts the test through the shared
 * SpeedViewModel. observeViewModel subscribes two observers to the view-model's LiveData.
 * onComplete, the TaskCallback method this fragment registers as the view-model's speedListener,
 * stops the spinner, reveals the results and writes the five string fields to PrefsStore.
 */
package app.nav;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;

import app.ping.PrefsStore;
import app.ui.binding.SpeedTestBinding;
import c.k.b.w0;
import com.velsalio.arable.R;

public final class SpeedTestFragment extends ViewModelFragment<SpeedTestBinding> {
    public static final int STATE_IDLE = 0;
    /**
     * Result values kept as display strings; onComplete saves whatever these five hold at the
     * moment it runs, each under its own preference key.
     */
    public String delay = "";
    public String downloadSpeed = "";
    public String downloadUnit = "";
    public String uploadSpeed = "";
    public String uploadUnit = "";

    @Override // app.nav.BindingFragment
    public c.u.a inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        e.m.b.g_2.d(layoutInflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the returned root is the layout's own
        // top view, which is cast to ConstraintLayout below.
        View view = layoutInflater.inflate(R.layout.chonglang_fragment_speed_test, null, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.group_finish;
        // Each step sets missingId before its lookup, so the first null lookup drops out of the
        // nesting with missingId naming that view; e.g. if iv_loading is absent, missingId is
        // already R.id.iv_loading and the exception reads "Missing required view with ID:
        // <package>:id/iv_loading".
        Group groupFinish = (Group) view.findViewById(R.id.group_finish);
        if (groupFinish != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_bg_circle;
                ImageView ivBgCircle = (ImageView) view.findViewById(R.id.iv_bg_circle);
                if (ivBgCircle != null) {
                    missingId = R.id.iv_loading;
                    ImageView ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
                    if (ivLoading != null) {
                        missingId = R.id.ll_delay;
                        LinearLayout llDelay = (LinearLayout) view.findViewById(R.id.ll_delay);
                        if (llDelay != null) {
                            missingId = R.id.ll_download;
                            LinearLayout llDownload = (LinearLayout) view.findViewById(R.id.ll_download);
                            if (llDownload != null) {
                                missingId = R.id.ll_upload;
                                LinearLayout llUpload = (LinearLayout) view.findViewById(R.id.ll_upload);
                                if (llUpload != null) {
                                    missingId = R.id.tv_delay;
                                    TextView tvDelay = (TextView) view.findViewById(R.id.tv_delay);
                                    if (tvDelay != null) {
                                        missingId = R.id.tv_download;
                                        TextView tvDownload = (TextView) view.findViewById(R.id.tv_download);
                                        if (tvDownload != null) {
                                            missingId = R.id.tv_download_unit;
                                            TextView tvDownloadUnit = (TextView) view.findViewById(R.id.tv_download_unit);
                                            if (tvDownloadUnit != null) {
                                                missingId = R.id.tv_loading;
                                                TextView tvLoading = (TextView) view.findViewById(R.id.tv_loading);
                                                if (tvLoading != null) {
                                                    missingId = R.id.tv_result_title;
                                                    TextView tvResultTitle = (TextView) view.findViewById(R.id.tv_result_title);
                                                    if (tvResultTitle != null) {
                                                        missingId = R.id.tv_start_speed_test;
                                                        TextView tvStartSpeedTest = (TextView) view.findViewById(R.id.tv_start_speed_test);
                                                        if (tvStartSpeedTest != null) {
                                                            missingId = R.id.tv_upload;
                                                            TextView tvUpload = (TextView) view.findViewById(R.id.tv_upload);
                                                            if (tvUpload != null) {
                                                                missingId = R.id.tv_upload_unit;
                                                                TextView tvUploadUnit = (TextView) view.findViewById(R.id.tv_upload_unit);
                                                                if (tvUploadUnit != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null views.
                                                                    SpeedTestBinding inflate = new SpeedTestBinding((ConstraintLayout) view,
                                                                            groupFinish, ivBack, ivBgCircle, ivLoading, llDelay,
                                                                            llDownload, llUpload, tvDelay, tvDownload, tvDownloadUnit,
                                                                            tvLoading, tvResultTitle, tvStartSpeedTest, tvUpload, tvUploadUnit);
                                                                    e.m.b.g_2.c(inflate, "inflate(inflater)");
                                                                    return inflate;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form, so the error names the exact view
        // rather than a bare integer.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void startSpeedTest() {
        // Hides the finished-results group (8 is View.GONE) and switches the icon and label to
        // their in-progress state before the test restarts.
        getBinding().groupFinish.setVisibility(8);
        getBinding().ivLoading.setImageResource(R.drawable.chonglang_icon_speed_loading);
        getBinding().tvLoading.setText("测速中...");
        // The view-model restart happens before the animation is set up; a fresh animation object
        // is loaded on every call and attached to the loading icon.
        getViewModel().restartTest();
        Animation loadAnimation = AnimationUtils.loadAnimation(l0(), R.anim.page_loading_rotate);
        // Linear interpolation keeps the rotation at a constant speed instead of easing in and out
        // on each cycle.
        loadAnimation.setInterpolator(new LinearInterpolator());
        // setAnimation attaches the animation to the icon and start begins it; onComplete later
        // finds it through getAnimation in order to cancel it.
        getBinding().ivLoading.setAnimation(loadAnimation);
        loadAnimation.start();
    }

    @Override // app.nav.BindingFragment
    @SuppressLint({"SetTextI18n"})
    public void observeViewModel() {
        LiveData messageLiveData = getViewModel().messageLiveData;
        // This field is checked for null before each subscription; when it is null the method
        // throws IllegalStateException and registers no observer.
        w0 lifecycleOwner = this.S;
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Each observer is constructed around this fragment, and its registration is tied to the
        // owner that was just checked.
        messageLiveData.d(lifecycleOwner, new SpeedMessageObserver(this));
        LiveData pingResultLiveData = getViewModel().pingResultLiveData;
        w0 resultLifecycleOwner = this.S;
        if (resultLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        pingResultLiveData.d(resultLifecycleOwner, new PingResultObserver(this));
    }

    @Override // app.nav.BindingFragment
    public void setupListeners() {
        // Both click listeners are built around this fragment; the start button gets a
        // ToolsNavClick instance.
        getBinding().ivBack.setOnClickListener(new BackClickListener(this));
        getBinding().tvStartSpeedTest.setOnClickListener(new ToolsNavClick(this));
        // Starts a test right away, so opening the screen begins measuring; ViewModelFragment
        // calls this before observeViewModel, so restartTest runs before the two observers are
        // registered.
        startSpeedTest();
    }

    @Override // app.speed.test.TaskCallback
    public void onComplete() {
        // May be null when no animation is attached to the icon, hence the check before cancel.
        Animation animation = getBinding().ivLoading.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        // 0 is View.VISIBLE: the results group reappears and the icon and label switch to their
        // finished state.
        getBinding().groupFinish.setVisibility(0);
        getBinding().ivLoading.setImageResource(R.drawable.chonglang_icon_finish);
        getBinding().tvLoading.setText("测速完成");
        // The five values are written in a fixed order (upload unit, upload speed, download unit,
        // download speed, then delay), each under its own KEY_CHONGLANG_ key, and the context is
        // fetched again before every write.
        Context context = l0();
        e.m.b.g_2.c(context, "requireContext()");
        PrefsStore.putString2(context, "KEY_CHONGLANG_UPLOAD_UNIT", this.uploadUnit);
        Context context2 = l0();
        e.m.b.g_2.c(context2, "requireContext()");
        PrefsStore.putString2(context2, "KEY_CHONGLANG_UPLOAD", this.uploadSpeed);
        Context context3 = l0();
        e.m.b.g_2.c(context3, "requireContext()");
        PrefsStore.putString2(context3, "KEY_CHONGLANG_DOWNLOAD_UNIT", this.downloadUnit);
        Context context4 = l0();
        e.m.b.g_2.c(context4, "requireContext()");
        PrefsStore.putString2(context4, "KEY_CHONGLANG_DOWNLOAD", this.downloadSpeed);
        Context context5 = l0();
        e.m.b.g_2.c(context5, "requireContext()");
        PrefsStore.putString2(context5, "KEY_CHONGLANG_DELAY", this.delay);
    }
}

/*
 * Connects CreateAudioActivity's view fields and click handling to the inflated layout by resource
 * id. The constructor looks up each view, casts it to its field's type and stores it in the
 * activity. For five ids it also installs a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this: it clears every field and listener and drops the activity
 * reference, so it can run only once.
 */
package com.evlenix.lubai.createaudio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomFrameLayout;
import com.evlenix.lubai.widget.CustomTextView;

public class CreateAudioActivity_ViewBinding implements Unbinder {
    private CreateAudioActivity target;

    private View recordingClick;
    private View backClick;
    private View nextStepLayoutClick;
    private View recordingRestartClick;
    private View nextStepClick;

    @UiThread
    public CreateAudioActivity_ViewBinding(CreateAudioActivity target) {
        // Uses the window's decor view as the root, so every id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateAudioActivity_ViewBinding(final CreateAudioActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is missing,
        // rather than leaving the field null.
        target.recordingAnimation = Utils.findRequiredView(source, R.id.recording_animation, "field 'recordingAnimation'");
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CustomTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // This view gets both a field and a click listener. The description string names both so
        // that a lookup failure reports them.
        view = Utils.findRequiredView(source, R.id.recording, "field 'recording' and method 'onViewClicked'");
        target.recording = Utils.castView(view, R.id.recording, "field 'recording'", ImageView.class);
        // Kept so that unbind can remove the listener later.
        recordingClick = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recordingLayout = Utils.findRequiredViewAsType(source, R.id.recording_layout, "field 'recordingLayout'", RelativeLayout.class);
        target.voiceLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voiceLine'", VoiceLineView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The next-step container is clickable as well as stored in a field, although
        // onViewClicked takes no action for its id.
        view = Utils.findRequiredView(source, R.id.next_step_layout, "field 'nextStepLayout' and method 'onViewClicked'");
        target.nextStepLayout = Utils.castView(view, R.id.next_step_layout, "field 'nextStepLayout'", RelativeLayout.class);
        nextStepLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.recording_restart, "field 'recordingRestart' and method 'onViewClicked'");
        target.recordingRestart = Utils.castView(view, R.id.recording_restart, "field 'recordingRestart'", CustomFrameLayout.class);
        recordingRestartClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", CustomFrameLayout.class);
        nextStepClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only looked up; it gets no listener, so unbind has nothing to detach for it.
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateAudioActivity target = this.target;
        // A second unbind finds target null and throws, since the bindings are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordingAnimation = null;
        target.time = null;
        target.progressBar = null;
        target.recording = null;
        target.recordingLayout = null;
        target.voiceLine = null;
        target.back = null;
        target.nextStepLayout = null;
        target.recordingRestart = null;
        target.nextStep = null;
        target.timeLayout = null;

        // Listeners are removed so that the views no longer hold a path back to the activity
        // through target.
        recordingClick.setOnClickListener(null);
        recordingClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        nextStepLayoutClick.setOnClickListener(null);
        nextStepLayoutClick = null;
        recordingRestartClick.setOnClickListener(null);
        recordingRestartClick = null;
        nextStepClick.setOnClickListener(null);
        nextStepClick = null;
    }
}

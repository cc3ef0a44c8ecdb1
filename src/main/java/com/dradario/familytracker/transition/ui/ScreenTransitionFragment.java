/*
 * Shows the profile create/edit form and hands every user action to ProfileViewModel, which
 * decides what happens next. onAttach gets the model through the injected factory. onViewCreated
 * reads the ScreenTransition argument, starts the model with it, draws the fixed parts, wires the
 * inputs and subscribes the view to the model's streams. Those subscriptions sit in one
 * CompositeDisposable that is cleared in onDestroyView, so each new view gets a fresh set.
 * Companion.newInstance is how the argument gets into the fragment's bundle.
 */
package com.dradario.familytracker.transition.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.feature.profilecreation.presentation.ProfileViewModel;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.navigation.ScreenTransition;
import com.dradario.familytracker.profile.args.ProfileArguments;
import com.dradario.familytracker.profile.di2.ViewModelFactoryProvider;
import com.dradario.familytracker.system.DisposableUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.harmonybit.family.gps.tracker.locator.R;

import io.reactivex.disposables.CompositeDisposable;

import java.io.FileInputStream;
import java.io.InputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The create / edit profile screen: avatar (gallery or camera, cropped), name and, when creating,
 * the consent to the terms and the privacy policy. What it shows and how it ends come from its
 * ScreenTransition argument.
 */
public final class ScreenTransitionFragment extends BaseFragment {
    public static final ScreenTransitionFragment.Companion Companion = new ScreenTransitionFragment.Companion((DefaultConstructorMarker) null);
    /**
     * The bundle key that newInstance writes and onViewCreated reads; both must use this same key.
     */
    private static final String NAVIGATION_ARGUMENT = "create_profile_navigation_argument";

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in onAttach, so it is ready before onViewCreated. ViewModelProvider scoped to this
     * fragment returns the same model when the fragment is recreated.
     */
    private ProfileViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_create_profile;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        ViewModelFactoryProvider component = ComponentInjector.getComponent(this, ViewModelFactoryProvider.class);
        this.viewModel = new ViewModelProvider(this, component.getViewModelFactory()).get(ProfileViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The argument must be present; it is put in the bundle only by newInstance.
        ScreenTransition argument = ProfileArguments.fromBundle(getArguments(), NAVIGATION_ARGUMENT);
        // The second argument is true only for a fresh view and false when the view is rebuilt
        // from saved state.
        viewModel.start(argument, savedInstanceState == null);
        render(view, argument);
        bindActions(view);
        bindData(view);
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose: a disposed composite would refuse the next view's subscriptions when
        // the fragment comes back from the back stack.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {
        // The system back key and the toolbar arrow both end in onBackClicked.
        viewModel.onBackClicked();
    }

    private void render(View view, ScreenTransition argument) {
        ((ImageView) view.findViewById(R.id.iv_image)).setImageResource(argument.getIconRes());
        ((TextView) view.findViewById(R.id.tv_title)).setText(argument.getTitleRes());
        ((MaterialButton) view.findViewById(R.id.btn_next)).setIconResource(argument.getButtonIconRes());
        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        // Hiding the toolbar removes only the arrow; the system back key still reaches the model
        // through onBackPressed.
        toolbar.setVisibility(argument.isBackVisible() ? View.VISIBLE : View.GONE);
        toolbar.setNavigationOnClickListener(v -> viewModel.onBackClicked());
        // The consent checkbox row is shown only when the argument requires consent.
        view.findViewById(R.id.ll_container).setVisibility(argument.isConsentRequired() ? View.VISIBLE : View.GONE);
        TextView agree = view.findViewById(R.id.tv_agree);
        SpannableString text = new SpannableString(getString(R.string.create_profile_i_agree_text));
        // The model receives the link's string resource id and sends it back through
        // observeOpenLink, which reaches openLink.
        link(text, getString(R.string.create_profile_terms_text), () -> viewModel.onTermsClicked(R.string.create_profile_terms_link));
        link(text, getString(R.string.create_profile_privacy_text), () -> viewModel.onPrivacyPolicyClicked(R.string.create_profile_privacy_link));
        agree.setText(text);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        agree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableString text, String part, Runnable onClick) {
        int start = text.toString().indexOf(part);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void bindActions(View view) {
        EditText name = view.findViewById(R.id.et_name);
        // The watcher also fires when setText fills in the saved name, so that name reaches the
        // model too. Each change first clears the name-required error.
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((TextInputLayout) view.findViewById(R.id.input_name)).setError(null);
                viewModel.onNameChanged(s.toString());
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        ((CheckBox) view.findViewById(R.id.cb_agree)).setOnCheckedChangeListener((button, checked) -> viewModel.onConsentChanged(checked));
        view.findViewById(R.id.avatar_container).setOnClickListener(v -> viewModel.onAvatarClicked());
        view.findViewById(R.id.btn_next).setOnClickListener(v -> viewModel.onNextClicked());
    }

    private void bindData(View view) {
        MaterialButton next = view.findViewById(R.id.btn_next);
        ImageView avatar = view.findViewById(R.id.iv_avatar);
        TextView initials = view.findViewById(R.id.tv_text);
        // setText triggers the watcher above, which sends the saved name back to the model through
        // onNameChanged.
        DisposableUtils.disposeWith(viewModel.observeSavedName().subscribe(saved -> ((EditText) view.findViewById(R.id.et_name)).setText(saved)), disposables);
        DisposableUtils.disposeWith(viewModel.observeInitials().subscribe(initials::setText), disposables);
        DisposableUtils.disposeWith(viewModel.observeSavedAvatarUrl().subscribe(url -> {
            // Once an image is shown the initials stay hidden; nothing in this fragment makes them
            // visible again.
            initials.setVisibility(View.GONE);
            Glide.with(this).load(url).into(avatar);
        }), disposables);
        DisposableUtils.disposeWith(viewModel.observeAvatarFile().subscribe(file -> {
            initials.setVisibility(View.GONE);
            // The file is read fresh on each emission, and try-with-resources closes the stream
            // even if decoding throws. If decodeStream returns null, the image view is cleared.
            try (InputStream in = new FileInputStream(file)) {
                avatar.setImageBitmap(BitmapFactory.decodeStream(in));
            }
        }), disposables);
        // Validity drives enabled. Loading only makes the button unclickable, so its enabled look
        // does not change while a request runs.
        DisposableUtils.disposeWith(viewModel.observeNextEnabled().subscribe(next::setEnabled), disposables);
        DisposableUtils.disposeWith(viewModel.observeLoading().subscribe(loading -> next.setClickable(!loading)), disposables);
        // The error stays on the name field until the next text change clears it.
        DisposableUtils.disposeWith(viewModel.observeEmptyName().subscribe(it ->
                ((TextInputLayout) view.findViewById(R.id.input_name)).setError(getString(R.string.create_profile_name_required))), disposables);
        // Yes sends the user back to the avatar flow; No tells the model to go on without an
        // avatar.
        DisposableUtils.disposeWith(viewModel.observeAskForAvatar().subscribe(it -> new AlertDialog.Builder(requireContext())
                .setMessage(R.string.create_profile_dialog_text_do_you_want_to_add_avatar)
                .setPositiveButton(R.string.create_profile_dialog_yes, (dialog, which) -> viewModel.onAvatarClicked())
                .setNegativeButton(R.string.create_profile_dialog_no, (dialog, which) -> viewModel.onContinueWithoutAvatar())
                .show()), disposables);
        DisposableUtils.disposeWith(viewModel.observeErrors().subscribe(error ->
                Snackbar.make(view, error.getErrorCode(), Snackbar.LENGTH_LONG).show()), disposables);
        // The model emits a string resource id, and openLink resolves it to the URL.
        DisposableUtils.disposeWith(viewModel.observeOpenLink().subscribe(this::openLink), disposables);
    }

    private void openLink(int urlRes) {
        try {
            // If no app can open the link, the exception is caught and the tap does nothing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes))));
        } catch (ActivityNotFoundException e) {
            // no browser: the link stays unopened
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the argument in the bundle as a Serializable under NAVIGATION_ARGUMENT, where
         * onViewCreated reads it back through ProfileArguments.fromBundle.
         */
        public final ScreenTransitionFragment newInstance(ScreenTransition argument) {
            Intrinsics.checkParameterIsNotNull(argument, "argument");
            ScreenTransitionFragment fragment = new ScreenTransitionFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable(NAVIGATION_ARGUMENT, argument);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}

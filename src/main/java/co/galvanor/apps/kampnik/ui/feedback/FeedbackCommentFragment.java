/*
 * Shows a free-text comment screen and sends its contents by email. ButterKnife binding fills
 * commentsEditText and sendButton and routes text changes and send clicks to the handlers here.
 * Sending adds app and device details to the comment and starts an email request under a fixed
 * request code. When a result for that code comes back, the screen pops itself off the navigation
 * stack.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Objects;

import co.galvanor.apps.kampnik.BuildConfig;

public class FeedbackCommentFragment extends BaseFragment {
    /**
     * Passed with the email launch; onActivityResult matches it to leave the screen.
     */
    public static final int REQUEST_CODE_SHARE = 1000;

    public EditText commentsEditText;

    public Button sendButton;

    public FeedbackCommentFragment() {
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pops whatever the resultCode, so both sending and backing out of the email app return
        // past this screen.
        if (requestCode == REQUEST_CODE_SHARE) {
            final NavController navCtrl = getNavController();
            navCtrl.popBackStack();
        }
    }

    public void onCommentsTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Enabled only while the field holds at least one character; a lone space counts, since
        // the length is not trimmed.
        sendButton.setEnabled(s.length() > 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.feedback_comment_fragment, container, false);
        // Binding must follow inflation so the fields and handlers are wired before the view is
        // shown.
        ButterKnife.bind(this, view);
        final Toolbar toolbar = ViewUtils.setupChildToolbar(this, view, R.menu.send_menu);
        final NavController navCtrl = getNavController();
        NavigationUI.setupWithNavController(toolbar, navCtrl);
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, so returning from the email app counts as another view.
        getAppContext().logScreenView(this.getClass());
    }

    public void onSendClick() {
        final String comments = commentsEditText.getText().toString();
        final StringBuilder body = new StringBuilder();
        // The body is the comment text, then an App Info block with app version, SDK level,
        // manufacturer, model and installer.
        body.append("Comments:\n").append("\n").append(comments).append("\n").append("\n");
        body.append("App Info\n").append("\n");
        body.append(String.format("Kampnik: %s\n", String.format(Locale.US, "%s (%s) - %s",
                "2.1.141", 141, DateFormat.getDateInstance().format(BuildConfig.BUILD_DATE))));
        body.append(String.format(Locale.US, "Android Version: %d\n", Build.VERSION.SDK_INT));
        body.append(String.format("Android Manufacturer: %s\n", Build.MANUFACTURER));
        body.append(String.format("Android Model: %s\n", Build.MODEL));
        final PackageManager pm = Objects.requireNonNull(getActivity()).getPackageManager();
        // The installer name can be null or empty, e.g. for a sideloaded install, and both cases
        // print "Unknown".
        final String installerPackage = pm.getInstallerPackageName(getActivity().getPackageName());
        body.append(String.format("Referrer: %s\n", TextUtils.isEmpty(installerPackage) ? "Unknown" : installerPackage));
        body.append("\n").append("\n");
        // REQUEST_CODE_SHARE is the code onActivityResult above waits for before popping the
        // screen.
        KampnikUtils.sendFeedbackEmail(this, REQUEST_CODE_SHARE, "Send..", getString(R.string.feedback_email),
                "Kampnik: comments", body.toString());
    }
}

/*
 * Shows a dialog that either creates a group or renames one, chosen by whether a non-empty group
 * ID came in the fragment arguments. onCreate reads the ID, treating an empty ID or "-1" as no
 * group. It also takes the parent fragment as a Callbacks listener when the parent implements that
 * interface. onCreateDialog gets the GroupsViewModel scoped to the parent fragment and builds the
 * dialog. When the dialog is shown, it wires the name field, the keyboard and a watcher that
 * enables the positive button only while the field holds text. The positive button calls the view
 * model, then notifies the listener.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

public class GroupAddDialogFragment extends DialogFragment {

    public static final String TAG = GroupAddDialogFragment.class.getSimpleName();

    /**
     * An empty string means create mode, and any other value is the ID of the group being renamed.
     * It is set in onCreate, before onCreateDialog reads it.
     */
    @Nullable
    public String groupID;

    /**
     * Assigned only in the show listener, so the button handlers rely on the dialog having been
     * shown.
     */
    public EditText nameEditText;
    /**
     * Stays null when the parent does not implement Callbacks, so every call on it is guarded.
     */
    public Callbacks parentCallbacks;

    public interface Callbacks {
        void onGroupCreated(String name);

        void onGroupRenamed(String name);
    }

    /**
     * Packs the ID with GroupFragmentArgs so that onCreate can read it back with fromBundle.
     * Passing "" or "-1" opens the dialog in create mode.
     */
    public static void startFragmentDialog(@NonNull final FragmentManager fragmentManager, @NonNull final String groupID) {
        final GroupFragmentArgs args = new GroupFragmentArgs.Builder().setGroupId(groupID).build();
        final GroupAddDialogFragment fragment = new GroupAddDialogFragment();
        fragment.setArguments(args.toBundle());
        fragment.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get args received from previous fragment
        GroupFragmentArgs args = GroupFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));
        // For example, "-1" becomes "", which gives create mode, while "42" stays "42" and gives
        // rename mode.
        groupID = (TextUtils.isEmpty(args.getGroupId()) || TextUtils.equals(args.getGroupId(), "-1")) ? "" : args.getGroupId();


        // If our parent wants to be notified then grab his ref
        Fragment parent = getParentFragment();
        if (parent instanceof Callbacks) {
            this.parentCallbacks = (Callbacks) parent;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Fragment parentFragment = getParentFragment();
        final AppContext application = (AppContext) Objects.requireNonNull(getActivity()).getApplication();

        final GroupsViewModel.Factory viewModelFactory = new GroupsViewModel.Factory(application.getServiceLocator());
        // The view model is taken from the parent fragment's scope. With no parent fragment,
        // requireNonNull throws here.
        final GroupsViewModel viewModel = ViewModelProviders.of(Objects.requireNonNull(parentFragment), viewModelFactory).get(GroupsViewModel.class);

        final AlertDialog groupAddDialog = new MaterialAlertDialogBuilder(Objects.requireNonNull(getActivity()))
                .setTitle(TextUtils.isEmpty(groupID) ? R.string.create_group : R.string.rename_group)
                .setView(R.layout.group_add_dialog_fragment)
                .setPositiveButton(getString((TextUtils.isEmpty(groupID) ? R.string.create : R.string.save)), (dialog, id) -> {
                    Editable nameEditable = nameEditText.getText();
                    if (nameEditable != null) {

                        // Rejects "-1" in any letter case, the same value onCreate treats as no
                        // group. The toast is shown and no group is added or renamed.
                        if("-1".equalsIgnoreCase(nameEditable.toString())) {
                            Toast.makeText(getActivity(), "Invalid name, please try another name.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String name = nameEditable.toString();

                        // Rename mode calls renameGroup with the stored ID. Create mode calls
                        // addGroup with the name only.
                        if(!TextUtils.isEmpty(groupID)) {
                            // rename the existing group
                            viewModel.renameGroup(groupID, name);
                            if (parentCallbacks != null) {
                                // notify whoever is observing
                                parentCallbacks.onGroupRenamed(name);
                            }
                        } else {
                            // build the new group from the fields
                            viewModel.addGroup(name);
                            if (parentCallbacks != null) {
                                // notify whoever is observing
                                parentCallbacks.onGroupCreated(name);
                            }
                        }

                    }
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
                    InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Hides the keyboard that the show listener opened before cancelling.
                    inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
                    dialog.cancel();
                })
                .create();


        groupAddDialog.setOnShowListener(
                dialog -> {
                    TextWatcher textWatcher = new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            // Runs on every edit. For example, clearing the field to zero
                            // characters disables Create or Save, and typing one character enables
                            // it again.
                            groupAddDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setEnabled(nameEditText.getText().length() > 0);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                    };
                    // The name view exists only after the dialog builds its content, which is why
                    // the lookup happens here. requireNonNull throws if the layout lacks it.
                    nameEditText = Objects.requireNonNull(groupAddDialog.findViewById(R.id.name));
                    // The field starts empty in create mode and holds the group ID text in rename
                    // mode. selectAll lets typing replace that text.
                    nameEditText.setText(groupID);
                    nameEditText.requestFocus();
                    nameEditText.selectAll();
                    nameEditText.addTextChangedListener(textWatcher);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
                    // Called once by hand so the button matches the starting text. In create mode,
                    // the empty field leaves the positive button disabled before any typing.
                    textWatcher.afterTextChanged(nameEditText.getText());
                });
        return groupAddDialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen view each time the dialog resumes, as the other screens do.
        AppContext applicationContext = (AppContext) getActivity().getApplication();
        applicationContext.logScreenView(GroupAddDialogFragment.class);
    }

}

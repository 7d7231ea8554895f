/*
 * Shows the finished-setup screen and, 2000 ms after each resume, tells the hosting
 * AccountActivity that setup is done.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseFragment;

public class AccountFinishedFragment extends BaseFragment {

    public static final String TAG = "AccountFinishedFragment";

    @NonNull @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.account_finished_fragment, container, false);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The cast requires AccountActivity as the host; each resume posts another delayed
        // callback.
        postRunnable(() -> ((AccountActivity) getActivity()).onAccountSetupFinished(), 2000);
    }
}

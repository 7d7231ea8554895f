/*
 * Hosts the account-setup navigation graph and reports back when the flow ends. The start helpers
 * choose a graph and a context code. When the flow's last screen calls onAccountSetupFinished, it
 * opens HomeActivity if the code is -1, or returns RESULT_OK with the code to the caller
 * otherwise.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseActivity;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;

public class AccountActivity extends BaseActivity {

    public static final String EXTRA_CONTEXT_CODE = "co.galvanor.apps.kampnik.extras.context_code";
    public static final String EXTRA_GRAPH = "co.galvanor.apps.kampnik.extras.nav_graph";

    /**
     * Request code; the helpers take the code as a parameter, so callers choose whether to pass
     * this one.
     */
    public static final int REQUEST_ACCOUNT = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity);

        // Falls back to the account_setup graph when the intent carries no graph extra.
        int graph = getIntent().getIntExtra(EXTRA_GRAPH, R.navigation.account_setup);

        // The layout must contain a NavHostFragment with id navHostFragment; its graph is set from
        // the intent below.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);

        NavController navController = navHostFragment.getNavController();
        navController.setGraph(graph);

        View cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> finish());
    }

    static public void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra(EXTRA_GRAPH, R.navigation.account_setup);
        // -1 marks a launch with no caller waiting for a result, so finishing the flow opens
        // HomeActivity.
        intent.putExtra(EXTRA_CONTEXT_CODE, -1);
        activity.startActivity(intent);
    }

    static public void startActivityForResult(Fragment fragment, int code, int contextCode) {
        Intent intent = new Intent(fragment.getContext(), AccountActivity.class);
        intent.putExtra(EXTRA_GRAPH, R.navigation.account_setup);
        intent.putExtra(EXTRA_CONTEXT_CODE, contextCode);
        fragment.startActivityForResult(intent, code);
    }

    static public void startActivityForResult(Activity activity, int code, int contextCode, int graph) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra(EXTRA_GRAPH, graph);
        intent.putExtra(EXTRA_CONTEXT_CODE, contextCode);
        activity.startActivityForResult(intent, code);
    }

    public void onAccountSetupFinished() {

        // Example: launched through startActivity, the code is -1, so HomeActivity opens and no
        // result is set; launched for a result with code 3, the result data carries 3 with
        // RESULT_OK.
        if(getIntent().getIntExtra(EXTRA_CONTEXT_CODE, -1) == -1) {
            HomeActivity.startActivity(this);
        } else {

            Intent data = new Intent();

            int contextCode = getIntent().getIntExtra(EXTRA_CONTEXT_CODE, -1);
            data.putExtra(EXTRA_CONTEXT_CODE, contextCode);
            setResult(RESULT_OK, data);
        }

        // Always finishes; the cancel button only finishes, so the caller sees RESULT_CANCELED.
        finish();
    }
}

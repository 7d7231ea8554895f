/*
 * Decides at creation whether to leave for the welcome screen or to load the home navigation
 * graph, passing the launching intent's extras as its start arguments and binding the bottom bar
 * to it. The fields are set only by onCreate, so back handling and the show and hide methods rely
 * on it having completed. Back presses on the home destination are first offered to HomeFragment,
 * and each resume schedules an immediate sync for signed-in users.
 */
package co.galvanor.apps.kampnik.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.services.SyncWorker;
import co.galvanor.apps.kampnik.ui.BaseActivity;
import co.galvanor.apps.kampnik.ui.welcome.WelcomeActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Hosts the home navigation graph and its bottom navigation bar; sends the user to the welcome
 * screen when getAppContext().isDatabaseInstalled() is false.
 */
public class HomeActivity extends BaseActivity {

  public NavHostFragment navHostFragment;
  public BottomNavigationView bottomNavigationView;

  /**
   * The intent carries no extras, so getExtras() is null in onCreate and the home destination
   * starts without arguments.
   */
  public static void startActivity(Activity activity) {
    Intent intent = new Intent(activity, HomeActivity.class);
    activity.startActivity(intent);
  }

  public void hideBottomNavigation() {
    bottomNavigationView.setVisibility(View.GONE);
  }

  @Override
  public void onBackPressed() {
    NavDestination currentDestination = navHostFragment.getNavController().getCurrentDestination();
    // Only the home destination is offered the press, and the primary navigation fragment is then
    // cast to HomeFragment; a true result means it consumed the press.
    if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
      HomeFragment f =
          (HomeFragment) navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
      if (f != null && f.onBackPressed()) {
        return;
      }
    }

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (!getAppContext().isDatabaseInstalled()) {
      // Finishing and returning before setContentView leaves navHostFragment and
      // bottomNavigationView null for this short-lived instance.
      WelcomeActivity.startActivity(this);
      finish();
      return;
    }

    setContentView(R.layout.home_activity);

    navHostFragment =
        (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    // The intent's extras are the home destination's arguments (HomeFragmentArgs).
    navHostFragment.getNavController().setGraph(R.navigation.navigation, getIntent().getExtras());

    bottomNavigationView = setupBottomNavigation();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // onCreate does not run again for a new intent, so the graph keeps its original arguments;
    // setIntent only changes what later getIntent() calls see.
    setIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so scheduleImmediateSync may be called many times while
    // getAppContext().isUserAnonymous() stays false.
    if (!getAppContext().isUserAnonymous()) {
      SyncWorker.scheduleImmediateSync(this);
    }
  }

  public BottomNavigationView setupBottomNavigation() {
    BottomNavigationView view = findViewById(R.id.bottom_navigation_view);
    // Bottom bar selections navigate through the controller, and the selected item follows the
    // current destination.
    NavigationUI.setupWithNavController(view, getNavController());
    return view;
  }

  public void showBottomNavigation() {
    bottomNavigationView.setVisibility(View.VISIBLE);
  }
}

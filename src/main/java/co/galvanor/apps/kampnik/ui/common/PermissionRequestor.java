/*
 * Checks and requests coarse and fine location permission on behalf of a fragment that is held by
 * weak reference, so the requestor does not keep the fragment alive. Once the fragment has been
 * collected, hasPermissions returns false and requestPermissions does nothing.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class PermissionRequestor {
	public static final String[] PERMISSIONS = {
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION
	};

	public final WeakReference<Fragment> fragmentWeakReference;

	public PermissionRequestor(@NonNull WeakReference<Fragment> fragmentWeakReference) {
		this.fragmentWeakReference = fragmentWeakReference;
	}

	public static PermissionRequestor newInstance(@NonNull Fragment fragment) {
		return new PermissionRequestor(new WeakReference<>(fragment));
	}

	public boolean hasPermissions() {
		Fragment fragment = fragmentWeakReference.get();
		if (fragment == null) return false;

		// Both permissions must be granted; a single missing one makes the result false.
		for (String permission : PERMISSIONS) {
			if (ContextCompat.checkSelfPermission(fragment.getActivity(),
					permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}

		return true;
	}

	public void requestPermissions() {
		Fragment fragment = fragmentWeakReference.get();
		if (fragment == null) return;

		// The grant result comes back to the fragment's onRequestPermissionsResult with request
		// code 0.
		fragment.requestPermissions(PERMISSIONS, 0);
	}
}

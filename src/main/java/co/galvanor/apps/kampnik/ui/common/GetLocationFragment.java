/*
 * A fragment added under a fixed tag with no view of its own, which observes device location
 * through GetLocationViewModel and forwards each update to its host. The host is whichever of the
 * activity or parent fragment implements GetLocationCallbacks; the parent wins when both do.
 * Successful locations are also stored through the user DAO, which is reached via the
 * application's service locator. Callers add the fragment with startLocationFragment and take it
 * away with removeLocationFragment, and the tag lookup keeps a second copy from being added.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.UserData;
import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.common.ResourceStatus;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;

public class GetLocationFragment extends Fragment {
	public static final String TAG = "GetLocationFragment";

	public interface GetLocationCallbacks {
		void onLocationUpdate(Resource<DeviceLocation> locationResource);
	}

	public GetLocationCallbacks callbacks;

	public static void startLocationFragment(FragmentManager fm) {
		GetLocationFragment fragment = (GetLocationFragment) fm.findFragmentByTag(TAG);

		// Adding only when no fragment carries TAG makes repeated calls harmless;
		// commitAllowingStateLoss lets the add go through even after the host has saved its state.
		if (fragment == null) {
			fragment = new GetLocationFragment();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(fragment, TAG);
			transaction.commitAllowingStateLoss();
		}
	}

	public static void removeLocationFragment(FragmentManager fm) {
		GetLocationFragment fragment = (GetLocationFragment) fm.findFragmentByTag(TAG);

		if (fragment == null) return;

		fm.beginTransaction().remove(fragment).commit();
	}


	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		if (getActivity() instanceof GetLocationCallbacks) {
			callbacks = (GetLocationCallbacks) getActivity();
		}

		// This is checked after the activity, so a parent fragment that implements the interface
		// replaces the activity as the receiver.
		if (getParentFragment() instanceof GetLocationCallbacks) {
			callbacks = (GetLocationCallbacks) getParentFragment();
		}

		GetLocationViewModel viewModel = ViewModelProviders.of(this).get(GetLocationViewModel.class);

		// The observer is bound to this fragment's lifecycle, so it gets updates only while the
		// fragment is started.
		viewModel.getLocation(getContext()).observe(this, locationResource -> {
			if (callbacks != null && locationResource != null) {
				callbacks.onLocationUpdate(locationResource);

				// Hosts also receive loading and error resources, but only SUCCESS data goes on to
				// be stored.
				if (locationResource.resourceStatus != ResourceStatus.SUCCESS) {
					return;
				}

				// TODO
				// WHY NOT DO THIS IN VIEWMODEL?
				ServiceLocator services = ((AppContext) getActivity().getApplication()).getServiceLocator();
				if (services == null) {
					return;
				}


				UserData userData = services.getService(UserData.class);
				if (userData == null) {
					return;
				}

				userData.userDao().setDeviceLocation(locationResource.data);
			}
		});
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the host here makes the observer's null check skip both forwarding and storing
		// once the fragment is detached.
		callbacks = null;
	}
}

/*
 * Keeps a single location LiveData per ViewModel, so an observer that gets the same ViewModel
 * again reuses the existing source.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.location.ResourceLocationLiveData;

public class GetLocationViewModel extends ViewModel {
	public ResourceLocationLiveData liveData;	

	public GetLocationViewModel() {		
	}

	public LiveData<Resource<DeviceLocation>> getLocation(Context context) {
		// The source is created lazily on the first call; later calls return the same instance and
		// ignore their context argument.
		if (liveData == null) {
			liveData = new ResourceLocationLiveData(context);
		}

		return liveData;
	}
}

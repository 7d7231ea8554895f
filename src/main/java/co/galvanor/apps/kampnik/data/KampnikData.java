/*
 * Connects the session, the network-backed KampnikDao and the local UserDao. The constructor pulls
 * its services from the ServiceLocator and fails fast if any is missing. Each registration method
 * returns LiveData that already holds loading. It builds a RegistrationModel from the session,
 * then on the network executor sleeps one second, calls the DAO and maps the status and service
 * code onto the model before posting success or error. Profile sync writes the change log, sends
 * it from the network thread, and on success stores the returned profile on the main thread and
 * clears the log.
 */
package co.galvanor.apps.kampnik.data;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.common.AppExecutors;
import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.common.ApiResponse;
import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.dao.KampnikApi;
import co.galvanor.apps.kampnik.data.dao.KampnikDao;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.data.model.RegistrationModel;
import co.galvanor.apps.kampnik.data.sync.ChangeLog;

import org.json.JSONArray;

/**
 * Kampnik Data Service
 *
 * Responsible for interface between network and user databases.
 */

public class KampnikData {
    public static final String TAG = "KampnikData";

    /**
     * Shared state between calls: registerUser and requestRegistrationCode write the email into
     * it, and verifyUser reads it back. So verification uses whichever email was set last.
     */
    public final Session session;
    public final KampnikDao kampnikDao;
    public final UserDao userDao;
    public final AppExecutors appExecutors;

    public final Context context;

    /**
     * Each lookup below throws IllegalArgumentException when the locator returns null, so later
     * methods use these fields without null checks.
     */
    public KampnikData(AppContext appContext) {
        this.context = appContext;

        this.session = appContext.getSession();

        ServiceLocator serviceLocator = appContext.getServiceLocator();

        this.appExecutors = serviceLocator.getService(AppExecutors.class);

        if (this.appExecutors == null) {
            throw new IllegalArgumentException("AppExecutors not found");
        }

        this.kampnikDao = serviceLocator.getService(KampnikDao.class);

        if (this.kampnikDao == null) {
            throw new IllegalArgumentException("KampnikDao not found");
        }

        this.userDao = serviceLocator.getService(UserDao.class);

        if (this.userDao == null) {
            throw new IllegalArgumentException("UserDao not found");
        }
    }

    /**
     * Register User
     */
    public LiveData<Resource<RegistrationModel>> registerUser(final String email, final String name) {
        // setValue runs on the calling thread and LiveData requires that to be the main thread.
        // The background work below must use postValue instead.
        MutableLiveData<Resource<RegistrationModel>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));

        // The session is updated before the request, so it keeps the new email and name even if
        // registration fails.
        session.setEmail(email);
        session.setUsername(name);

        final RegistrationModel registrationModel = new RegistrationModel();
        registrationModel.setEmail(session.getEmail());
        registrationModel.setName(session.getUsername());
        // The lambda mutates this same instance, so success and error results both carry the email
        // and name set here.
        registrationModel.setRegistrationState(RegistrationModel.RegistrationState.Unregistered);
        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.None);

        // If the one-second sleep is interrupted, the trace is printed and the request is still
        // sent.
        appExecutors.network().execute(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            final ApiResponse<Void> response = kampnikDao.registerUser(email, name);

            // Field status carries the HTTP status and field code a service error code used to
            // choose the error.
            switch (response.status) {
                case 200:
                    registrationModel.setRegistrationState(RegistrationModel.RegistrationState.Registered);
                    result.postValue(Resource.success(registrationModel));
                    break;

                case 429:
                    registrationModel.setRegistrationError(RegistrationModel.RegistrationError.TooManyRequests);
                    result.postValue(Resource.error(registrationModel));
                    break;

                // Codes are checked one after another and each match overwrites the error: 2000
                // gives AlreadyRegistered, 2001 NameFlagged and 1002 AppVersionNotSupported. A 401
                // with any other code still posts error, with the error left at None.
                case 401: {
                    // Process specific error codes
                    if (response.code==2000) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.AlreadyRegistered);
                    }
                    if (response.code==2001) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.NameFlagged);
                    }
                    if (response.code==1002) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.AppVersionNotSupported);
                    }
                    result.postValue(Resource.error(registrationModel));
                }
                break;

                // Any status other than 200, 429 or 401 lands here. For example, status 500 with
                // code -2 gives ServiceUnavailable, while status 500 with code 0 gives Error.
                default: {
                    if (response.code == -2) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.ServiceUnavailable);
                    } else {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.Error);
                    }
                    result.postValue(Resource.error(registrationModel));
                }
            }
        });

        return result;
    }

    /**
     * Request Registration Code
     */
    public LiveData <Resource<RegistrationModel>> requestRegistrationCode(final String email) {
        // Same flow as registerUser but only the email is taken. The session username is left
        // untouched and the model has no name.
        MutableLiveData <Resource<RegistrationModel>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));

        session.setEmail(email);

        final RegistrationModel registrationModel = new RegistrationModel();
        registrationModel.setEmail(session.getEmail());
        registrationModel.setRegistrationState(RegistrationModel.RegistrationState.Unregistered);
        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.None);

        appExecutors.network().execute(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            final ApiResponse<Void> response =
                    kampnikDao.requestRegistrationCode(email);

            switch (response.status) {
                case 200:
                    // On success the state becomes Registered, the same state registerUser
                    // reports.
                    registrationModel.setRegistrationState(RegistrationModel.RegistrationState.Registered);
                    result.postValue(Resource.success(registrationModel));
                    break;

                case 429:
                    registrationModel.setRegistrationError(RegistrationModel.RegistrationError.TooManyRequests);
                    result.postValue(Resource.error(registrationModel));
                    break;

                case 401:
                    // Process specific error codes
                    if (response.code==2003) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.NotFound);
                    }
                    if (response.code==2006) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.NotFound);
                    }
                    if (response.code==1002) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.AppVersionNotSupported);
                    }
                    result.postValue(Resource.error(registrationModel));
                    break;

                default:
                    if (response.code == -2) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.ServiceUnavailable);
                    } else {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.Error);
                    }
                    result.postValue(Resource.error(registrationModel));
                    break;
            }
        });

        // Return result
        return result;
    }

    /**
     * Verify User
     */
    public LiveData<Resource<RegistrationModel>> verifyUser(final String code) {
        // Unlike the other two methods, the model starts as Registered. It moves to Verified only
        // on status 200.
        MutableLiveData <Resource<RegistrationModel>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));

        // Initialize model
        RegistrationModel registrationModel = new RegistrationModel();
        registrationModel.setEmail(session.getEmail());
        registrationModel.setRegistrationState(RegistrationModel.RegistrationState.Registered);
        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.None);

        // Verify user
        appExecutors.network().execute(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The email is read from the session again at request time on the background thread,
            // not captured when verifyUser was called.
            final KampnikApi.VerifyResponse response =
                    kampnikDao.verifyUser(session.getEmail(), code);

            switch (response.status) {
                case 200:
                    // The response data is taken as the username and written to both the session
                    // and the model.
                    session.setUsername(response.getData());
                    registrationModel.setName(response.getData());
                    registrationModel.setRegistrationState(RegistrationModel.RegistrationState.Verified);
                    result.postValue(Resource.success(registrationModel));
                    break;

                case 429:
                    registrationModel.setRegistrationError(RegistrationModel.RegistrationError.TooManyRequests);
                    result.postValue(Resource.error(registrationModel));
                    break;

                case 401:
                    // Process specific error codes
                    if (response.code==2003) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.NotFound);
                    }
                    if (response.code==2006) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.NotFound);
                    }
                    if (response.code==2002) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.EmailInvalid);
                    }
                    if (response.code==2004) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.InvalidCode);
                    }
                    if (response.code==1002) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.AppVersionNotSupported);
                    }

                    result.postValue(Resource.error(registrationModel));
                    break;

                default:
                    if (response.code == -2) {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.ServiceUnavailable);
                    } else {
                        registrationModel.setRegistrationError(RegistrationModel.RegistrationError.Error);
                    }
                    result.postValue(Resource.error(registrationModel));
                    break;
            }
        });

        // Return result
        return result;
    }

    /**
     * Synchronize Profile
     */
    public void synchronizeProfile() {
        // Write any changes to profile change log
        userDao.writeChangeLog();

        // Run synchronize task
        appExecutors.network().execute(() -> sendProfileChanges());
    }

    /**
     * Runs on the network executor. A null change set is replaced by an empty JSONArray, so a
     * profile request is always sent and the server reply can refresh the local profile.
     */
    public void sendProfileChanges() {
        // Fetch changelog and send changes to the server
        ChangeLog changeLog = new ChangeLog(this.context);
        JSONArray changes = changeLog.getChanges();

        final KampnikApi.ProfileResponse response = kampnikDao.updateProfile(changes != null ?
                changes : new JSONArray());

        // A non-200 status or a nonzero code returns early, leaving the change log intact so those
        // changes are sent again on the next sync.
        if (response.status != 200) return;
        if (response.code != 0) return;

        // The same ChangeLog instance that produced the changes is handed on, so the log that gets
        // cleared is the one that was sent.
        appExecutors.main().execute(() -> storeProfile(response,
                changeLog));
    }

    /**
     * Runs on the main executor. The log is cleared only after writeUserProfile returns, so an
     * exception there leaves the pending changes in place.
     */
    public void storeProfile(KampnikApi.ProfileResponse response, ChangeLog changeLog) {
        userDao.writeUserProfile(response.getData());
        changeLog.clear();
    }

}

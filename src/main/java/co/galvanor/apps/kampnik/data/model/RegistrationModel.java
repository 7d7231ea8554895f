/*
 * Mutable record of a registration attempt: the supplied name and email plus a state and an error
 * code, both held as enum fields with defaults.
 */
package co.galvanor.apps.kampnik.data.model;

public class RegistrationModel {
    public String name;
    public String email;
    /**
     * A new instance starts Unregistered with error None, so code that reads it before any setter
     * sees no error.
     */
    public RegistrationState registrationState = RegistrationState.Unregistered;
    public RegistrationError registrationError = RegistrationError.None;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public RegistrationError getRegistrationError() {
        return registrationError;
    }

    public RegistrationState getRegistrationState() {
        return registrationState;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegistrationError(RegistrationError registrationError) {
        this.registrationError = registrationError;
    }

    public void setRegistrationState(RegistrationState registrationState) {
        this.registrationState = registrationState;
    }

    /**
     * Only None is chosen by this class, as the initial value; any other value arrives through
     * setRegistrationError().
     */
    public enum RegistrationError {
        None,
        NotFound,
        AlreadyRegistered,
        NameFlagged,
        EmailInvalid,
        InvalidCode,
        TooManyRequests,
        ServiceUnavailable,
        AppVersionNotSupported,
        Error
    }

    /**
     * Declared as Unregistered, Registered, Verified, so ordinal() and compareTo() follow that
     * order; this class itself only ever sets Unregistered.
     */
    public enum RegistrationState {
        Unregistered,
        Registered,
        Verified
    }
}

// Stand-in for Cloud Storage's failure, carrying its error code.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

/**
 * Its error codes are package-private here, unlike Firebase's public constants.
 */
public class StorageException extends FirebaseException {

    static final int ERROR_UNKNOWN = -13000;
    static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    StorageException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    static StorageException notFound(String path) {
        return new StorageException(ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + path, null);
    }

    public int getErrorCode() {
        return errorCode;
    }
}

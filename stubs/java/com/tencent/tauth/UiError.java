// Stand-in for the QQ open SDK's error.
package com.tencent.tauth;

public class UiError {
    /**
     * This stub keeps only the code, while the QQ open SDK's UiError also carries errorMessage and
     * errorDetail.
     */
    public final int errorCode;

    public UiError(int errorCode) {
        this.errorCode = errorCode;
    }
}

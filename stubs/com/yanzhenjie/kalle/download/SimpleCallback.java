// Stand-in for Kalle (com.yanzhenjie.kalle.download): the callback of a download (only its failure is called for).
package com.yanzhenjie.kalle.download;

/**
 * The code only overrides onException; this stand-in has no download request.
 */
public abstract class SimpleCallback {

    public abstract void onException(Exception e);
}

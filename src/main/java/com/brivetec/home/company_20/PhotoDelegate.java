/*
 * Declares a single callback, onClickClose, for whoever needs to receive a close request.
 */
package com.brivetec.home.company_20;

public interface PhotoDelegate {
    void onClickClose();
}

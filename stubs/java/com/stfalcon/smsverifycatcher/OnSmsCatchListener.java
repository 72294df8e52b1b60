// Stand-in for stfalcon's OnSmsCatchListener: the smsverifycatcher library is not served by any
// registry reachable here, so a small stand-in SmsVerifyCatcher replaces it and hands each caught
// SMS text to this listener.
package com.stfalcon.smsverifycatcher;

public interface OnSmsCatchListener<T> {

    void onSmsCatch(T message);
}

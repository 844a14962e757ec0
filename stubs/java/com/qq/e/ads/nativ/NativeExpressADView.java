/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not served on Maven Central: no network, every ad
 * loads, shows and closes at once through its listener, on the main thread. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

/** A blank ad view: render reports it rendered and exposed. */
public class NativeExpressADView extends FrameLayout {
    /** The stand-in ad is a plain image-and-text ad. */
    private static final int NATIVE_2IMAGE_2TEXT = 1;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed = false;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                return NATIVE_2IMAGE_2TEXT;
            }
        };
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                    listener.onADExposure(NativeExpressADView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}

/*
 * Builds and holds one process-wide Volley RequestQueue with six worker threads, no response
 * cache, and an HTTPS socket factory created from the platform's default trust managers. The
 * instance is created on the first getInstance call through the holder class. Its constructor
 * starts the queue, so callers can add requests right away.
 */
package com.tms.sdk.api;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.tms.sdk.common.security.PlatformUtil;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.TrustManagerFactory;

public class RequestQueueManager {

    private final int threadCount = 6;

    private RequestQueue queue = null;

    /**
     * Class initialization of the holder makes creation lazy and happen once per class loader.
     */
    private static class InstanceHolder {
        private static final RequestQueueManager instance = new RequestQueueManager();
    }

    private RequestQueueManager() {
        if(queue == null){
            queue = newQueue(threadCount);
            queue.start();
        }
    }

    public static RequestQueueManager getInstance() {
        return InstanceHolder.instance;
    }

    private Network createNetwork() {

        PlatformUtil sslSocketFactory = null;
        // If setting up the trust managers throws, the factory stays null and the HTTP stack is
        // built with null.
        try {
            // Certificates are validated with the platform's default trust store.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            sslSocketFactory = new PlatformUtil(trustManagerFactory.getTrustManagers(), new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }


        Network network = new BasicNetwork(new HurlStack(null, sslSocketFactory));
        return network;
    }

    /**
     * Returns a new, unstarted queue; only the queue made in the constructor is started.
     */
    public RequestQueue newQueue(int threadCount) {

        Network network = createNetwork();

        return new RequestQueue(new NoCache(), network, threadCount);
    }

    public RequestQueue getQueue() {
        return queue;
    }
}

// Stand-in for Connect SDK (not served here): a TV found on this machine. It talks HTTP to the
// stand-in TV (standin/TvServer.java): POST /media, /control/{play,pause,stop}, /control/seek,
// /volume; GET /state answers the play state, position, duration, volume and media. A TV that takes
// the media without playing it (202) is reported through onError2, one that times out (408)
// through onError3, any other refusal through onError.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.etc.helper.HttpConnection;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceDescription;

import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String friendlyName;
    private final String modelName;
    private final String serviceName;
    private final String ipAddress;
    private final int port;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final Control control = new Control();

    public ConnectableDevice(String friendlyName, String modelName, String serviceName, String ipAddress, int port) {
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.serviceName = serviceName;
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getServiceId() {
        return serviceName;
    }

    public String getConnectedServiceNames() {
        return serviceName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public Collection<DeviceService> getServices() {
        return Collections.singletonList(new DeviceService(new ServiceDescription(ipAddress, port)));
    }

    public MediaControl getMediaControl() {
        return control;
    }

    public <T> T getCapability(Class<T> capability) {
        return capability.isInstance(control) ? capability.cast(control) : null;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public void setPairingType(DeviceService.PairingType pairingType) {
        // the stand-in TV connects without pairing
    }

    /** Reaches the TV; its listeners hear that it is ready, or that it could not be reached. */
    public void connect() {
        request("GET", "/state", null, new ResponseListener<String>() {
            @Override
            public void onSuccess(String body) {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onDeviceReady(ConnectableDevice.this);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onConnectionFailed(ConnectableDevice.this, error);
                }
            }
        });
    }

    /**
     * Listeners hear it at once on the calling thread and no service is disconnected, where
     * Connect SDK disconnects each service and notifies on the main thread.
     */
    public void disconnect() {
        for (ConnectableDeviceListener listener : listeners) {
            listener.onDeviceDisconnected(this);
        }
    }

    /** Sends one request to the TV in the background and answers on the main thread. */
    private void request(String method, String path, String payload, ResponseListener<String> listener) {
        Util.runInBackground(() -> {
            try {
                HttpConnection connection = HttpConnection.newInstance(URI.create("http://" + ipAddress + ":" + port + path));
                if (method.equals("POST")) {
                    connection.setMethod(HttpConnection.Method.POST);
                    connection.setPayload(payload);
                }
                connection.execute();
                int code = connection.getResponseCode();
                String body = connection.getResponseString();
                Util.runOnUI(() -> {
                    if (listener == null) {
                        return;
                    }
                    // Only 200 counts as success here; any other status, 202 and 408 among them,
                    // reaches onError with that code, and a failed request gives code -1.
                    if (code == 200) {
                        listener.onSuccess(body);
                    } else {
                        listener.onError(new ServiceCommandError(code, body));
                    }
                });
            } catch (Exception e) {
                if (listener != null) {
                    Util.runOnUI(() -> listener.onError(new ServiceCommandError(-1, String.valueOf(e.getMessage()))));
                }
            }
        });
    }

    private static <T> ResponseListener<String> mapped(ResponseListener<T> listener, Mapper<T> mapper) {
        return new ResponseListener<String>() {
            @Override
            public void onSuccess(String body) {
                if (listener == null) {
                    return;
                }
                try {
                    // An empty body is read as an empty object, so the opt calls give their
                    // defaults; a body that is not JSON, or a mapper that throws, becomes error
                    // -1.
                    listener.onSuccess(mapper.map(new JSONObject(body.isEmpty() ? "{}" : body)));
                } catch (Exception e) {
                    listener.onError(new ServiceCommandError(-1, String.valueOf(e.getMessage())));
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        };
    }

    private interface Mapper<T> {
        T map(JSONObject state) throws Exception;
    }

    private class Control implements MediaPlayer, MediaControl, VolumeControl {

        @Override
        public MediaPlayer getMediaPlayer() {
            return this;
        }

        @Override
        public MediaControl getMediaControl() {
            return this;
        }

        @Override
        public void playMedia(MediaInfo mediaInfo, boolean shouldLaunch, LaunchListener listener) {
            String payload;
            try {
                payload = new JSONObject().put("url", mediaInfo.getUrl()).put("mimeType", mediaInfo.getMimeType())
                        .put("title", mediaInfo.getTitle()).put("description", mediaInfo.getDescription())
                        .put("rokuId", mediaInfo.getRokuId()).put("launch", shouldLaunch).toString();
            } catch (Exception e) {
                listener.onError(new ServiceCommandError(-1, e.getMessage()));
                return;
            }
            request("POST", "/media", payload, new ResponseListener<String>() {
                @Override
                public void onSuccess(String body) {
                    listener.onSuccess(new MediaLaunchObject(Control.this));
                }

                @Override
                public void onError(ServiceCommandError error) {
                    if (error.getCode() == 202) {
                        listener.onError2();
                    } else if (error.getCode() == 408) {
                        listener.onError3();
                    } else {
                        listener.onError(error);
                    }
                }
            });
        }

        @Override
        public void getMediaInfo(MediaInfoListener listener) {
            request("GET", "/state", null, mapped(listener, state -> new MediaInfo.Builder(state.optString("url"),
                    state.optString("mimeType")).setTitle(state.optString("title")).build()));
        }

        @Override
        public void play(ResponseListener<Object> listener) {
            request("POST", "/control/play", null, mapped(listener, state -> state));
        }

        @Override
        public void pause(ResponseListener<Object> listener) {
            request("POST", "/control/pause", null, mapped(listener, state -> state));
        }

        @Override
        public void stop(ResponseListener<Object> listener) {
            request("POST", "/control/stop", null, mapped(listener, state -> state));
        }

        @Override
        public void seek(long position, ResponseListener<Object> listener) {
            request("POST", "/control/seek?position=" + position, null, mapped(listener, state -> state));
        }

        @Override
        public void getPlayState(PlayStateListener listener) {
            // A missing state gives Unknown; a name that is not a PlayStateStatus constant makes
            // valueOf throw, and mapped reports that as error -1.
            request("GET", "/state", null, mapped(listener, state -> PlayStateStatus.valueOf(state.optString("state", "Unknown"))));
        }

        /** Polls the TV every second and tells the listener each time its play state changes. */
        @Override
        public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
            Handler handler = new Handler(Looper.getMainLooper());
            List<PlayStateStatus> last = new ArrayList<>(Collections.singletonList(null));
            Runnable poll = new Runnable() {
                @Override
                public void run() {
                    getPlayState(new PlayStateListener() {
                        @Override
                        public void onSuccess(PlayStateStatus status) {
                            // The first answer always reaches the listener because the last state
                            // starts as null; after that only changes do, while each error is
                            // passed on.
                            if (status != last.get(0)) {
                                last.set(0, status);
                                listener.onSuccess(status);
                            }
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                            listener.onError(error);
                        }
                    });
                    // The next poll is queued without waiting for this answer, and polling goes on
                    // after errors until the returned subscription removes it.
                    handler.postDelayed(this, 1000);
                }
            };
            handler.post(poll);
            return () -> handler.removeCallbacks(poll);
        }

        @Override
        public void getPosition(PositionListener listener) {
            request("GET", "/state", null, mapped(listener, state -> state.optLong("position")));
        }

        @Override
        public void getDuration(DurationListener listener) {
            request("GET", "/state", null, mapped(listener, state -> state.optLong("duration")));
        }

        @Override
        public void getVolume(VolumeListener listener) {
            // An absent volume comes back as NaN, the default of optDouble.
            request("GET", "/state", null, mapped(listener, state -> (float) state.optDouble("volume")));
        }

        @Override
        public void setVolume(float volume, ResponseListener<Object> listener) {
            request("POST", "/volume?level=" + volume, null, mapped(listener, state -> state));
        }
    }
}

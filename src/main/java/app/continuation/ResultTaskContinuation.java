/*
 * Groups seventeen task continuations in one class; the kind set by each constructor chooses which
 * step onContinue runs after the preceding Task ends. Steps request remote config over HTTP and
 * return a task that the callback settles. They forward task outcomes to a ResponseListener or a
 * TaskCompletionSource, load credentials before starting a session, and check carriers against a
 * registry. Others fall back on stored config, build probe and tracker objects from results, and
 * detach a VPN runner from its listeners. Kinds 10 and 11 alternate with ConnectTaskContinuation
 * kinds 8 and 9, each chaining the other around one request object.
 */
package app.continuation;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.h0_2$b;
import com.anchorfree.sdk.l0_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import auth.CredentialItem;
import auth.Credentials;
import callback.CompletionCallback;
import config.RemoteConfig;
import connection.VpnConnectionHandler;
import core.CarrierRegistry;
import core.PingTracker;
import core.ProbeResult;
import core.ProbeTask;
import core.ProbeTaskResult;
import core.SdkContinuation;
import core.SessionContinuation;
import core.TransportFactories;
import failure.ApiException;
import listener.ResponseListener;
import probe.PingCommand;
import probe.ProbeOutput;
import reflect.ClassFactory;
import reflect.ClassSpec;
import remote.RemoteConfigCollector;
import request.ApiRequest;
import sdkjson.JsonFactory;
import serializer.JsonConverter;
import service.ServiceHolder;
import service.Tracker;
import session.SessionBundle;
import state.StateListener;
import state.StateRegistry;
import tasks.Continuation;
import tasks.OnSuccessContinuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import url.BaseUrlProvider;
import util.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Unlike ConnectTaskContinuation, onContinue has no outer catch, so unchecked failures such as
 * checkNotNull propagate as thrown.
 */
public final class ResultTaskContinuation implements Continuation {
    public final int kind;
    public final Object arg;

    @Override
    public final Object onContinue(Task task) {
        // Kinds 0 to 15 have their own case; kind 16 is served by default.
        switch (this.kind) {
            case 0:
                RemoteConfigApi api = (RemoteConfigApi) this.arg;
                // The access token must be non-null. The returned task completes only when
                // TaskCallback settles responseSource.
                Map<String, String> params = new HashMap<>();
                String accessToken = (String) task.getResult();
                Preconditions.checkNotNull(accessToken);
                params.put("access_token", accessToken);
                // The carrier comes from the api's client info and the device type is fixed, so
                // every request sends exactly these three parameters.
                params.put("carrier_id", api.clientInfo.getCarrierId());
                params.put("device_type", "android");
                TaskCompletionSource responseSource = new TaskCompletionSource<>();
                String baseUrl = ((BaseUrlProvider) api.urlProvider).provide();
                // TaskCallback receives the provider, the base URL actually used and
                // responseSource.
                api.client.request(baseUrl, "/user/remoteConfig", params, new RemoteConfigApi.TaskCallback<>(api.urlProvider, baseUrl, responseSource, null));
                return responseSource.task;
            case 1:
                ResponseListener listener = (ResponseListener) this.arg;
                ApiException error;
                // Cancellation is checked first and wrapped as an ApiException around a
                // CancellationException. Errors that are already ApiException pass through, and
                // others are wrapped. A successful task with a null result calls neither callback.
                if (task.isCancelled()) {
                    error = new ApiException(new CancellationException());
                    listener.onFailure(error);
                    return null;
                } else if (task.getError() == null) {
                    if (task.getResult() != null) {
                        listener.onSuccess(((ApiRequest.Result) task.getResult()).call, ((ApiRequest.Result) task.getResult()).body);
                    }
                    return null;
                } else {
                    if (task.getError() instanceof ApiException) {
                        listener.onFailure((ApiException) task.getError());
                        return null;
                    }
                    error = new ApiException(task.getError());
                    listener.onFailure(error);
                    return null;
                }
            case 2:
                com.anchorfree.sdk.f_2 sdk = (com.anchorfree.sdk.f_2) this.arg;

                SessionConfig sessionConfig = (SessionConfig) task.getResult();
                // A null session config does nothing. Otherwise credentials are requested through
                // a fresh callback, and the SessionContinuation is chained through
                // OnSuccessContinuation. The outcome then goes to SdkContinuation with
                // CompletionCallback.NONE on sdk.e, and this branch returns null without waiting.
                if (sessionConfig != null) {
                    CompletionCallback completionListener = CompletionCallback.NONE;

                    // load credentials
                    com.anchorfree.sdk.b_2 credentialsSource = sdk.c;
                    com.anchorfree.sdk.c_2.a_2<Credentials> credentialsCallback = new com.anchorfree.sdk.c_2.a_2<>();
                    credentialsSource.a.d(credentialsCallback);
                    Task credentialsTask = credentialsCallback.c();
                    SessionContinuation sessionContinuation = new SessionContinuation(sdk, sessionConfig);
                    credentialsTask.continueWithTask(new OnSuccessContinuation(credentialsTask, null, sessionContinuation), Task.EXECUTOR, null)
                            .continueWith(new SdkContinuation(completionListener), sdk.e, null);

                }
                return null;
            case 3:
                com.anchorfree.sdk.h_2 transportSdk = (com.anchorfree.sdk.h_2) this.arg;
                List<ClientInfo> clientInfoList = (List<ClientInfo>) task.getResult();
                boolean contains = false;
                if (clientInfoList != null) {
                    // Stops at the first carrier whose registry entry is non-empty, and a null or
                    // empty list gives false. For example, with carriers [a, b] where only b has
                    // entries, it returns true after two checks.
                    for (ClientInfo clientInfo : clientInfoList) {
                        CarrierRegistry registry = transportSdk.h;
                        String carrierId = clientInfo.getCarrierId();
                        if (registry.store.get(carrierId).size() > 0) {
                            contains = true;
                            break;
                        }
                    }
                }
                return contains;
            case 4:
                // Returns the PingResult last stored by ConnectTaskContinuation kind 4 and ignores
                // this task.
                return ((PingTracker) this.arg).result;
            case 5:
                RemoteConfigLoader loader = (RemoteConfigLoader) this.arg;
                // A null result leads to a Boolean task from the config source with
                // SdkContinuation(loader) chained on loader.f. Otherwise the config is wrapped in
                // an already completed task, so both paths return a Task.
                if (task.getResult() == null) {
                    com.anchorfree.sdk.b_2 configSource = loader.b;
                    com.anchorfree.sdk.c_2.a_2<Boolean> readyCallback = new com.anchorfree.sdk.c_2.a_2<>();
                    configSource.a.c(readyCallback);
                    Task readyTask = readyCallback.c();
                    return readyTask.continueWithTask(new SdkContinuation(loader), loader.f, null);
                } else {
                    return Task.forResult((RemoteConfig) task.getResult());
                }
            case 6:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg;
                // Copies the outcome onto the source, checking faulted before cancelled, so a
                // faulted task never reaches setCancelled.
                if (task.isFaulted()) {
                    taskCompletionSource.setError(task.getError());
                } else if (task.isCancelled()) {
                    taskCompletionSource.setCancelled();
                } else {
                    taskCompletionSource.setResult(task.getResult());
                }
                return null;
            case 7:
                ProbeTask probeTask = (ProbeTask) this.arg;
                // Pairs the probe output with the context and params saved in the ProbeTask.
                return new ProbeTaskResult(probeTask.context, (ProbeOutput) task.getResult(), probeTask.params, null);
            case 8:
                e0_2 holder = (e0_2) this.arg;
                // First ClassFactory builds the delegate from the spec. If that throws, the class
                // named in the spec is loaded by reflection and built with its Context constructor
                // from holder.b. If both fail, the error is logged and the previous delegate
                // stays. A null spec clears the delegate.
                synchronized (holder) {
                    try {
                        ClassSpec info = (ClassSpec) task.getResult();
                        if (info != null) {
                            try {
                                holder.g = (Tracker.Delegate) ClassFactory.INSTANCE.create(info);
                                e0_2.h.debug(null, "Created tracker delegate");
                            } catch (Throwable createFailure) {
                                holder.g = (Tracker.Delegate) Class.forName(info.getClassName()).getConstructor(Context.class).newInstance(holder.b);
                                e0_2.h.debug(null, "Created tracker delegate");
                            }
                        } else {
                            e0_2.h.debug(null, "Set tracker delegate to null");
                            holder.g = null;
                        }
                    } catch (Throwable failure) {
                        e0_2.h.error(null, "Failed to create delegate", failure);
                    }
                    return null;
                }
            case 9:
                h0_2$b callback = (h0_2$b) this.arg;
                SessionBundle sessionBundle = (SessionBundle) task.getResult();
                ProbeResult probeResult = null;
                if (sessionBundle != null) {
                    JsonConverter deserializer = JsonFactory.create();

                    final Bundle extraBundle = sessionBundle.extras;
                    // Probe credentials default to empty, and the last item with non-null probe
                    // credentials wins; for example, items with x, null and y give y.
                    String probeCredentials = "";

                    final TransportFactories factories = deserializer.fromJson(extraBundle.getString("key:transport:factories", ""), TransportFactories.class);
                    final Credentials credentials = deserializer.fromJson(extraBundle.getString("params:credentials", ""), Credentials.class);

                    if (credentials != null) {
                        for (CredentialItem item : credentials.getItems()) {
                            if (item.getProbeCredentials() != null) {
                                probeCredentials = item.getProbeCredentials();
                            }
                        }
                    }
                    Map<String, String> extra = new HashMap<>();
                    // The user entry is read from the session config extras under the key
                    // probe_user.
                    extra.put("user", (String) factories.getSessionConfig().getExtras().get("probe_user"));

                    probeResult = new ProbeResult(
                            factories.getSessionConfig().getCountry(),
                            factories.getSessionConfig().getTransport(),
                            probeCredentials,
                            factories.getClientInfo().getCarrierId(),
                            extra
                    );
                }
                // Null when there is no saved bundle.
                return probeResult;
            case 10:
                l0_2 manager = (l0_2) this.arg;
                com.anchorfree.sdk.c0_2.a_2 request = (com.anchorfree.sdk.c0_2.a_2) task.getResult();
                // The non-null request is passed to ConnectTaskContinuation kind 9 after
                // manager.f.b() completes, and that step fills it from the saved session bundle.
                Preconditions.checkNotNull(request);
                return manager.f.b().continueWith(new ConnectTaskContinuation(request), l0_2.j, null);
            case 11:
                com.anchorfree.sdk.c0_2.a_2 sessionRequest = (com.anchorfree.sdk.c0_2.a_2) this.arg;
                com.anchorfree.vpnsdk.vpnservice.j_2 state = (com.anchorfree.vpnsdk.vpnservice.j_2) task.getResult();
                // A null state leaves the request's earlier state in place; the same request
                // object is returned for the next step.
                if (state != null) {
                    sessionRequest.d = state;
                }
                return sessionRequest;
            case 12:
                RemoteConfigCollector collector = (RemoteConfigCollector) this.arg;
                List<RemoteConfig> configs = new ArrayList<>();
                List<ClientInfo> clientInfos = (List<ClientInfo>) task.getResult();
                // Builds one repository per carrier and keeps only stored configs, so carriers
                // without one are skipped; the list may be empty but is never null.
                if (clientInfos != null) {
                    for (ClientInfo clientInfo : clientInfos) {
                        RemoteConfigRepository repository = new RemoteConfigRepository(collector.storage, collector.converter, clientInfo.getCarrierId());
                        RemoteConfig storedConfig = repository.b();
                        if (storedConfig != null) {
                            configs.add(storedConfig);
                        }
                    }
                }
                return configs;
            case 13:
                PingCommand pingCommand = (PingCommand) this.arg;
                // Only logs a faulted start and rethrows nothing, so the returned task succeeds
                // with null.
                if (task.isFaulted()) {
                    pingCommand.logger.error(null, "Error by starting ping command", task.getError());
                }
                return null;
            case 14:
                // Returns whatever r() gives on the held service, which must be an AFVpnService.
                return ((AFVpnService) ((ServiceHolder) this.arg).service).r();
            case 15:
                com.anchorfree.vpnsdk.vpnservice.h_2 vpnRunner = (com.anchorfree.vpnsdk.vpnservice.h_2) this.arg;
                vpnRunner.f.debug(null, "unsubscribeFromTransport");
                VpnConnectionHandler vpnConnectionHandler = vpnRunner.v;
                // The connection handler and the state registry must both be non-null. vpnRunner.p
                // is unsubscribed from the handler and the runner's state listener is removed.
                Preconditions.checkNotNull(vpnConnectionHandler);
                vpnConnectionHandler.unsubscribe(vpnRunner.p);
                StateRegistry stateRegistry = vpnRunner.D;
                Preconditions.checkNotNull(stateRegistry);
                final StateListener stateListener = vpnRunner.q;
                stateRegistry.listeners.remove(stateListener);
                // The incoming task object itself is returned as the result.
                return task;
            default:
                // Default serves kind 16 and always yields a failed task: this task's error if it
                // faulted, otherwise the captured task's error.
                Task capturedTask = (Task) this.arg;
                return task.isFaulted() ? Task.forError(task.getError()) : Task.forError(capturedTask.getError());
        }
    }

    public ResultTaskContinuation(RemoteConfigApi api) {
        this.kind = 0;
        this.arg = api;
    }

    public ResultTaskContinuation(ResponseListener listener) {
        this.kind = 1;
        this.arg = listener;
    }

    public ResultTaskContinuation(com.anchorfree.sdk.f_2 sdk) {
        this.kind = 2;
        this.arg = sdk;
    }

    public ResultTaskContinuation(com.anchorfree.sdk.h_2 sdk) {
        this.kind = 3;
        this.arg = sdk;
    }

    public ResultTaskContinuation(PingTracker pingTracker) {
        this.kind = 4;
        this.arg = pingTracker;
    }

    public ResultTaskContinuation(RemoteConfigLoader remoteConfigLoader) {
        this.kind = 5;
        this.arg = remoteConfigLoader;
    }

    public ResultTaskContinuation(TaskCompletionSource taskCompletionSource) {
        this.kind = 6;
        this.arg = taskCompletionSource;
    }

    public ResultTaskContinuation(ProbeTask probeTask) {
        this.kind = 7;
        this.arg = probeTask;
    }

    public ResultTaskContinuation(e0_2 trackerDelegateHolder) {
        this.kind = 8;
        this.arg = trackerDelegateHolder;
    }

    public ResultTaskContinuation(h0_2$b sessionStartCallback) {
        this.kind = 9;
        this.arg = sessionStartCallback;
    }

    public ResultTaskContinuation(l0_2 manager) {
        this.kind = 10;
        this.arg = manager;
    }

    public ResultTaskContinuation(com.anchorfree.sdk.c0_2.a_2 sessionStartRequest) {
        this.kind = 11;
        this.arg = sessionStartRequest;
    }

    public ResultTaskContinuation(RemoteConfigCollector collector) {
        this.kind = 12;
        this.arg = collector;
    }

    public ResultTaskContinuation(PingCommand pingCommand) {
        this.kind = 13;
        this.arg = pingCommand;
    }

    public ResultTaskContinuation(ServiceHolder holder) {
        this.kind = 14;
        this.arg = holder;
    }

    public ResultTaskContinuation(com.anchorfree.vpnsdk.vpnservice.h_2 vpnRunner) {
        this.kind = 15;
        this.arg = vpnRunner;
    }

    /**
     * The only constructor whose kind, 16, has no case of its own.
     */
    public ResultTaskContinuation(Task task) {
        this.kind = 16;
        this.arg = task;
    }
}

/*
 * Routes messages and events within this process. registerService stores a service under its id
 * plus this node's id, and makeServiceIdByManagementNodeId stamps the same form of key on a
 * message; send looks the key up and calls the service on the caller's thread. A callback given to
 * send is kept by message id until reply removes and runs it. publish hands each event to every
 * subscriber in subscription order.
 */
package org.fenlario.core.cloudbus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.fenlario.core.Platform;
import org.fenlario.header.Service;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;

/**
 * The message bus, in process: a message goes to the service registered under its service id,
 * and a reply reaches the callback its sender gave. Services are registered as "id.nodeUuid".
 */
public class CloudBus {
    private final Map<String, Service> services = new ConcurrentHashMap<>();
    private final Map<String, CloudBusCallBack> callbacks = new ConcurrentHashMap<>();
    private final List<Consumer<APIEvent>> listeners = new CopyOnWriteArrayList<>();

    public void registerService(Service service) {
        services.put(service.getId() + "." + Platform.getManagementServerId(), service);
    }

    public void makeServiceIdByManagementNodeId(Message msg, String serviceId, String managementNodeId) {
        msg.setServiceId(serviceId + "." + managementNodeId);
    }

    public void send(Message msg) {
        send(msg, null);
    }

    public void send(Message msg, CloudBusCallBack callback) {
        if (callback != null) {
            // The callback is stored before the lookup so that the SERVICE_UNAVAILABLE reply below
            // can reach it.
            callbacks.put(msg.getId(), callback);
        }
        // String.valueOf turns a null service id into "null". That key matches no registration and
        // ends in an error reply, where ConcurrentHashMap.get(null) would throw.
        Service service = services.get(String.valueOf(msg.getServiceId()));
        if (service == null) {
            replyError(msg, new ErrorCode("SERVICE_UNAVAILABLE", "no service " + msg.getServiceId()));
            return;
        }
        service.handleMessage(msg);
    }

    public void reply(Message msg, MessageReply reply) {
        // remove makes a callback run at most once. A reply for a message sent without a callback,
        // or a second reply, is dropped.
        CloudBusCallBack callback = callbacks.remove(msg.getId());
        if (callback != null) {
            callback.run(reply);
        }
    }

    public void replyUnknownMessage(Message msg) {
        replyError(msg, new ErrorCode("UNKNOWN_MESSAGE", "unknown message " + msg.getClass().getName()));
    }

    private void replyError(Message msg, ErrorCode error) {
        MessageReply reply = new MessageReply();
        reply.setError(error);
        reply(msg, reply);
    }

    public void subscribe(Consumer<APIEvent> listener) {
        listeners.add(listener);
    }

    public void publish(APIEvent event) {
        // Listeners added during a publish are not called for that event, because the
        // copy-on-write list iterates a snapshot.
        listeners.forEach(listener -> listener.accept(event));
    }
}

/*
 * Listens on a TCP address and answers each connection as one call. An acceptor daemon thread
 * takes connections and hands each to the shared pool, where serve reads the Request, invoke
 * dispatches it by reflection onto the VServer wrapper, and the results or error go back as the
 * call's last message. The wrapper is built before the socket binds, so an object without a
 * VServer interface never opens a port. The context given at construction is passed to every
 * method invocation.
 */
package io.v.v23.rpc;

import io.v.v23.context.VContext;
import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Serves an object through the wrapper of its {@link VServer} interface, one call per
 * connection.
 */
public final class ServerImpl implements Server {
    private final VContext ctx;
    private final Object wrapper;
    private final ServerSocket socket;
    private final String name;

    public ServerImpl(VContext ctx, String address, Object server) throws VException {
        this.ctx = ctx;
        this.wrapper = newWrapper(server);
        // Split at the last colon; with no colon the host is empty and the whole address is parsed
        // as the port, and a bad number becomes a VException just like a failed bind.
        int colon = address.lastIndexOf(':');
        String host = address.substring(0, Math.max(colon, 0));
        try {
            this.socket = new ServerSocket();
            socket.bind(new InetSocketAddress(host, Integer.parseInt(address.substring(colon + 1))));
        } catch (IOException | RuntimeException e) {
            throw new VException("Couldn't listen at " + address + ": " + e.getMessage());
        }
        // The name carries the bound port, not the requested one, so port 0 yields the free port
        // actually chosen.
        this.name = "/" + host + ":" + socket.getLocalPort();
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "rpc-accept " + name);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Builds the wrapper of the first {@link VServer} interface found, the interfaces of the
     * class and its superclasses before their superinterfaces.
     */
    private static Object newWrapper(Object server) throws VException {
        // Breadth-first: the direct interfaces of the class and of each superclass are queued
        // first, then each polled interface's own superinterfaces go to the back of the queue.
        Deque<Class<?>> queue = new ArrayDeque<Class<?>>();
        for (Class<?> c = server.getClass(); c != null; c = c.getSuperclass()) {
            queue.addAll(Arrays.asList(c.getInterfaces()));
        }
        while (!queue.isEmpty()) {
            Class<?> iface = queue.poll();
            VServer annotation = iface.getAnnotation(VServer.class);
            if (annotation != null) {
                try {
                    // The wrapper class named by the annotation must have a public constructor
                    // taking exactly that interface type.
                    return annotation.serverWrapper().getConstructor(iface).newInstance(server);
                } catch (ReflectiveOperationException e) {
                    throw new VException("Couldn't wrap " + iface.getName() + ": " + e);
                }
            }
            queue.addAll(Arrays.asList(iface.getInterfaces()));
        }
        throw new VException("No @VServer interface on " + server.getClass().getName());
    }

    private void accept() {
        while (true) {
            final Socket connection;
            try {
                connection = socket.accept();
            } catch (IOException e) {
                // A failing accept, as when the listening socket is closed, ends the acceptor
                // thread.
                return;
            }
            Call.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    serve(connection);
                }
            });
        }
    }

    /**
     * Answers one call: runs the method, sends its results or error, then reads what the client
     * still sends until it closes.
     */
    private void serve(Socket connection) {
        Call call = null;
        try {
            call = new Call(connection);
            // The first message must be a Request; anything else throws ClassCastException, caught
            // below, and the connection closes with no reply.
            Call.Request request = (Call.Request) call.read();
            Object outcome;
            try {
                outcome = invoke(call, request.method, request.args);
            } catch (VException e) {
                outcome = e;
            }
            // A results array and a VException are both ending messages for the client, so this
            // write ends the server's side.
            call.write(outcome);
            // Reads on until the client's ending message, so the connection stays open while the
            // client finishes its stream.
            while (!Call.isEnd(call.read())) {
                // Items that the method did not read.
            }
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            // The client went away.
        } finally {
            if (call != null) {
                call.close();
            } else {
                try {
                    connection.close();
                } catch (IOException e) {
                    // Already closed.
                }
            }
        }
    }

    private Object[] invoke(Call call, String method, Object[] args) throws VException {
        try {
            // __Signature bypasses the tag check and returns the wrapper's signature as the single
            // result.
            if ("__Signature".equals(method)) {
                return new Object[] {wrapper.getClass().getMethod("signature").invoke(wrapper)};
            }
            // A null tag array is the wrapper's sign of an unknown method name.
            if (wrapper.getClass().getMethod("getMethodTags", String.class)
                    .invoke(wrapper, method) == null) {
                throw new VException("Unknown method: " + method);
            }
            Method target = find(method, args.length);
            // get blocks this pool thread until the method's future completes; its failure arrives
            // as an ExecutionException and is unwrapped below.
            Object value = ((ListenableFuture<?>) target.invoke(wrapper,
                    prepend(ctx, call, args))).get();
            // For a method returning ListenableFuture<Void> the type argument is Void.class and
            // the call has no results; ListenableFuture<Boolean> gives one result.
            if (((ParameterizedType) target.getGenericReturnType())
                    .getActualTypeArguments()[0] == Void.class) {
                return new Object[0];
            }
            // A value of a MultiReturn class is spread into its public instance fields, one result
            // each, in the order getDeclaredFields lists them.
            if (value != null && value.getClass().isAnnotationPresent(MultiReturn.class)) {
                List<Object> results = new ArrayList<Object>();
                for (Field field : value.getClass().getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {
                        results.add(field.get(value));
                    }
                }
                return results.toArray();
            }
            return new Object[] {value};
        } catch (InvocationTargetException | ExecutionException e) {
            throw asVException(e.getCause());
        } catch (ReflectiveOperationException | InterruptedException | RuntimeException e) {
            throw asVException(e);
        }
    }

    private Method find(String method, int argCount) throws VException {
        for (Method m : wrapper.getClass().getMethods()) {
            Class<?>[] params = m.getParameterTypes();
            // A method qualifies by name and by taking a VContext and a StreamServerCall before
            // the arguments: "create" with two arguments needs four parameters, and the first
            // match wins.
            if (m.getName().equals(method) && params.length == argCount + 2
                    && params[0] == VContext.class && params[1] == StreamServerCall.class) {
                return m;
            }
        }
        throw new VException("No method " + method + " with " + argCount + " arguments");
    }

    /**
     * For ctx, call and {bh, perms} the result is {ctx, call, bh, perms}.
     */
    private static Object[] prepend(Object a, Object b, Object[] rest) {
        Object[] all = new Object[rest.length + 2];
        all[0] = a;
        all[1] = b;
        System.arraycopy(rest, 0, all, 2, rest.length);
        return all;
    }

    private static VException asVException(Throwable t) {
        // Any other throwable keeps only its message.
        return t instanceof VException ? (VException) t : new VException(t.getMessage());
    }
}

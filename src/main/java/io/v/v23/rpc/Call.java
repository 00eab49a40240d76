/*
 * Runs one call over one socket with Java serialization. The client writes a Request, either side
 * may stream items, and the client ends its stream with an EndOfStream mark, while the server ends
 * with a results array or a VException. Writes lock the output stream and reads lock the call, so
 * messages from several threads don't interleave. The first ending message read is kept and
 * returned again by each later read, so recv and finish both see the end. Blocking reads run on a
 * shared pool and come back as futures.
 */
package io.v.v23.rpc;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.v.v23.verror.VException;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * One call over one TCP connection: the client's end and the server's end alike.
 */
final class Call implements ClientCall, StreamServerCall {
    /**
     * Shared daemon pool for the blocking reads of recv and finish and for ServerImpl's
     * per-connection work; daemon threads don't keep the JVM alive.
     */
    static final ListeningExecutorService EXECUTOR = MoreExecutors.listeningDecorator(
            Executors.newCachedThreadPool(
                    new ThreadFactoryBuilder().setDaemon(true).setNameFormat("rpc-%d").build()));

    /**
     * The first message of a call.
     */
    static final class Request implements Serializable {
        private static final long serialVersionUID = 1L;

        final String method;
        final Object[] args;

        Request(String method, Object[] args) {
            this.method = method;
            this.args = args;
        }
    }

    /**
     * The client's end-of-stream mark.
     */
    static final class EndOfStream implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    private final Socket socket;
    private final ObjectOutputStream out;
    private final ObjectInputStream in;
    /**
     * The first ending message read, kept so that every later read returns it instead of blocking
     * on a stream that has nothing more.
     */
    private Object end;
    private boolean sendClosed;

    Call(Socket socket) throws IOException {
        this.socket = socket;
        this.out = new ObjectOutputStream(socket.getOutputStream());
        // The header must go out before the input stream is built: ObjectInputStream's constructor
        // blocks until the peer's header arrives, so if both ends built their input first they
        // would wait on each other.
        out.flush();
        this.in = new ObjectInputStream(socket.getInputStream());
    }

    /**
     * Whether the message ends the other side's stream: the end-of-stream mark, the results or
     * the error.
     */
    static boolean isEnd(Object message) {
        return message instanceof EndOfStream || message instanceof Object[]
                || message instanceof VException;
    }

    void write(Object message) throws IOException {
        synchronized (out) {
            out.writeObject(message);
            // reset drops the stream's back-reference table, so an object sent again is written in
            // full rather than as a reference to the copy the peer already holds.
            out.reset();
            out.flush();
        }
    }

    /**
     * The next message; once the other side's stream has ended, its last message again.
     */
    synchronized Object read() throws IOException, ClassNotFoundException {
        if (end == null) {
            Object message = in.readObject();
            if (!isEnd(message)) {
                return message;
            }
            end = message;
        }
        return end;
    }

    void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // Nothing is left to read or write.
        }
    }

    @Override
    public ListenableFuture<Void> send(Object item, Type type) {
        try {
            write(item);
            return Futures.immediateFuture(null);
        } catch (IOException e) {
            return Futures.immediateFailedFuture(e);
        }
    }

    @Override
    public ListenableFuture<Object> recv(Type type) {
        return EXECUTOR.submit(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Object message = read();
                if (isEnd(message)) {
                    throw new EOFException("The stream has ended");
                }
                return message;
            }
        });
    }

    @Override
    public synchronized ListenableFuture<Void> closeSend() {
        // Only the first call writes the mark; later calls succeed at once, so finish may follow
        // an explicit closeSend.
        if (sendClosed) {
            return Futures.immediateFuture(null);
        }
        sendClosed = true;
        return send(new EndOfStream(), null);
    }

    @Override
    public ListenableFuture<Object[]> finish(Type[] resultTypes) {
        // finish ends the client's stream first, then discards streamed items until the results or
        // error arrive, and closes the socket before reporting either.
        closeSend();
        return EXECUTOR.submit(new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                Object message;
                do {
                    message = read();
                } while (!isEnd(message));
                close();
                if (message instanceof VException) {
                    throw (VException) message;
                }
                return (Object[]) message;
            }
        });
    }
}

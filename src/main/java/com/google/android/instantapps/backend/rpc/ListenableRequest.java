package com.google.android.instantapps.backend.rpc;

import com.google.android.instantapps.common.Logger;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.protobuf.nano.MessageNano;

import io.grpc.Status;
import io.grpc.StatusException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Class that represents an in-flight network request.
 *
 * @param <T> The type of response returned by the request.
 */
public class ListenableRequest<T extends MessageNano> implements ListenableFuture<T> {
    private static final Logger logger = new Logger("ListenableRequest");

    /**
     * Every Future method below delegates to this task. Until startOn runs it, get() blocks and
     * isDone() stays false.
     */
    private final ListenableFutureTask<T> listenableFutureTask;

    /**
     * Interface that represents an RPC command to execute, whose response is a MessageNano.
     * <p>
     * If this command fails for any reason, it is required that a StatusException
     * be thrown to indicate the failure. See io.grpc statuses for more information.
     *
     * @param <T> The type of response that is returned.
     */
    public interface RpcCommand<T extends MessageNano> {
        /**
         * Execute the RPC command
         *
         * @return The response that was received.
         */
        T execute() throws StatusException;
    }

    /**
     * Constructor that takes an RpcCommand, but does not begin execution.
     *
     * @param command object to be executed
     */
    public ListenableRequest(RpcCommand<T> command) {
        // Wrapping the command does not start it. Nothing runs until startOn hands the task to an
        // executor.
        listenableFutureTask = ListenableFutureTask.create(new RpcCallable(command));
    }

    /**
     * Triggers the ListenableRequest to be sent over the given Executor
     *
     * @param executor used to execute the task on.
     * @return this ListenableRequest
     */
    public ListenableRequest<T> startOn(Executor executor) {
        // The task's state allows only one run of the command. Calling startOn again submits the
        // same task, and that second run does nothing.
        executor.execute(listenableFutureTask);
        return this;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        listenableFutureTask.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling before startOn means the command never executes when the task is later run.
        return listenableFutureTask.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return listenableFutureTask.isCancelled();
    }

    @Override
    public boolean isDone() {
        return listenableFutureTask.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        // A StatusException thrown by the command, including the null-response case, reaches the
        // caller as the cause of an ExecutionException.
        return listenableFutureTask.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return listenableFutureTask.get(timeout, unit);
    }

    /**
     * Callable class to handle actually executing the various commands.
     */
    private class RpcCallable implements Callable<T> {
        private final RpcCommand<T> rpcCommand;

        public RpcCallable(RpcCommand<T> rpcCommand) {
            this.rpcCommand = rpcCommand;
        }

        @Override
        public T call() throws StatusException {
            // This runs on the executor's thread, so a blocking command does not block the caller
            // of startOn.
            T response = rpcCommand.execute();

            // A null response becomes a failure here, so a successful get() never returns null.
            if (response == null) {
                logger.e("Received null network response");
                throw new StatusException(Status.UNKNOWN);
            }

            // The full response is logged at verbose level.
            logger.v("Received RPC response: %s", response);

            return response;
        }
    }
}

/*
 * Builds archiver clients bound to a name; when the options hold an entry under io.v.v23.CLIENT
 * that rpc Client is passed on, otherwise null is passed and the client implementation takes one
 * from each call's context instead.
 */
package io.v.x.ref.services.ben.archive;

/**
 * BenchmarkArchiver is the interface to store microbenchmark results.
 */
public final class BenchmarkArchiverClientFactory {

    public static BenchmarkArchiverClient getBenchmarkArchiverClient(
            String name) {
        return getBenchmarkArchiverClient(name, null);
    }

    public static BenchmarkArchiverClient getBenchmarkArchiverClient(
            String name, io.v.v23.Options opts) {
        io.v.v23.rpc.Client client =null;
        if (opts != null && opts.get("io.v.v23.CLIENT") != null) {
            client = opts.get("io.v.v23.CLIENT", io.v.v23.rpc.Client.class);
        }
        return new BenchmarkArchiverClientImpl(client, name);
    }

    private BenchmarkArchiverClientFactory() {}
}

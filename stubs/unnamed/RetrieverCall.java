package unnamed;

// Stand-in for the remote call Play services' SmsRetrieverClient hands to its service; tag 3 is
// the start of the SMS user consent. No service runs here, so it only names its client.
public final class RetrieverCall {
    public final RetrieverClient client;

    public RetrieverCall(RetrieverClient client, byte tag) {
        this.client = client;
    }
}

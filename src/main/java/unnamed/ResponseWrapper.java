package unnamed;

import android.os.Bundle;

/** Built empty; its reader assigns the fields afterwards. */
public final class ResponseWrapper {
  public Bundle extras;
  public Feature[] features;
  public int statusCode;
  public ClientSettings clientSettings;
}

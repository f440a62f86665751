package app.messaging;

import com.jaldevex.app.service.WiseWebFirebaseMessagingService;

/** Lets the service component inject a WiseWebFirebaseMessagingService. */
public interface WiseWebFirebaseMessagingServiceGeneratedInjector {
  void injectWiseWebFirebaseMessagingService(WiseWebFirebaseMessagingService instance);
}

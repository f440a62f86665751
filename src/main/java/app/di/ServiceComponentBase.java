package app.di;

import app.messaging.WiseWebFirebaseMessagingServiceGeneratedInjector;

/**
 * A new service injector interface added here needs its inject method in ServiceComponentImpl.
 */
public abstract class ServiceComponentBase implements WiseWebFirebaseMessagingServiceGeneratedInjector, R7.d_2, X7.a_2 {
}

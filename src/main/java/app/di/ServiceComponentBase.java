/*
 * Declares the service-level component; its only injector is for WiseWebFirebaseMessagingService.
 */
package app.di;

import app.messaging.WiseWebFirebaseMessagingServiceGeneratedInjector;

public abstract class ServiceComponentBase implements WiseWebFirebaseMessagingServiceGeneratedInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}

/*
 * Receives incoming binder transactions for an authentication service and turns each one into a
 * call on the service's client. dispatchTransaction switches on the transaction code and reads two
 * things from the incoming parcel, in this order: a request parcelable, then a callback binder,
 * which it resolves to an AuthCallbacks. Some codes hand both straight to a method of
 * AuthServiceImpl. The rest check the request fields, wrap the callbacks in a CallbackDispatcher
 * with AuthServiceImpl.LOGGER, build a payload, and pass it with a result callback to the client
 * or to its n_2 field cast to AuthApi. Codes 122, 130 and 133 also share the service's
 * pendingVerifications, so requests for the same session key can join one running verification.
 */
package app.auth.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.compose.ui.graphics.CanvasHolder;

import app.model.ActionSettings;
import app.model.Identity;
import app.model.Profile;
import app.model.UserInfo;
import app.util.Checks;
import app.util.LookupCallback;

import java.util.Objects;

/**
 * Every handled code casts this to AuthServiceImpl, so a concrete subclass that is not an
 * AuthServiceImpl throws ClassCastException on the first known transaction. Codes the switch does
 * not list still return false.
 */
public abstract class AuthServiceStub extends RpcBinder implements AuthServiceContract {

    /**
     * The only constructor. It passes the service interface descriptor up to RpcBinder. Incoming
     * callback binders are looked up under a different descriptor, the callbacks one, inside
     * dispatchTransaction.
     */
    public AuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Returns true and writes an empty no-exception reply for every code in the switch, and
     * returns false without touching out for any other code. flags is never read. A runtime
     * exception thrown by a check inside a case leaves the method before writeNoException, so no
     * success reply is written for that call.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Shared by all cases. Each case assigns it from the binder it reads before using it, so a
        // value from one case never reaches another.
        AuthCallbacks callbacks = null;

        // Only case 122 uses this variable. The other cases declare their request in a local of
        // their own.
        AuthRequest authRequest;
        IBinder binder;
        IInterface interfaze;
        // Handled codes are 101 to 109, 111 to 117, 119 to 124 and 126 to 135. Codes such as 110,
        // 118 and 125 fall to default. For example, code 118 returns false at once and writes
        // nothing to out.
        switch (code) {
            // Delegates entirely to signInWithToken. No null or emptiness checks run here, so a
            // null request or a null callbacks value reaches that method as read.
            case 101: {
                // The parcelable is read before the binder in every case. A caller must write them
                // in the same order, or the binder read picks up request bytes.
                TokenParcelable tokenParcelable = ParcelUtils.readParcelable(in, TokenParcelable.CREATOR);
                binder = in.readStrongBinder();
                // A null binder in the parcel leaves callbacks null. Most cases below then fail at
                // their requireNonNull on callbacks.
                if (binder == null) {
                    callbacks = null;
                } else {
                    // queryLocalInterface returns the local object when the callback lives in this
                    // process, so calls on it stay direct. For a remote binder it returns null,
                    // the instanceof test fails, and a proxy is built around the binder instead.
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                ((AuthServiceImpl) this).signInWithToken(tokenParcelable, callbacks);
                break;
            }
            // Sends a credential pair through AuthApi. Only credential.value must be non-empty;
            // credential.extra is copied into the pair without any check.
            case 102: {
                Credential credential = ParcelUtils.readParcelable(in, Credential.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                // The request and its value are checked before callbacks. A request that is null
                // and also has no callback binder therefore fails on the request first.
                Objects.requireNonNull(credential, "null reference");
                Checks.checkNotEmpty(credential.value);
                // A missing callback binder fails here with a NullPointerException, before any
                // payload is built or sent.
                Objects.requireNonNull(callbacks, "null reference");
                CredentialPair pair = new CredentialPair(credential.value, credential.extra);
                // The client comes from the service's client field. It is checked for null only
                // after the dispatcher is built, but before anything is sent.
                CanvasHolder client = service.client;
                // Every non-delegating case wraps the raw callbacks in a new CallbackDispatcher
                // with the shared AuthServiceImpl.LOGGER, so each transaction gets its own
                // dispatcher.
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                ((AuthApi) client.n_2).sendCredentialPair(pair, (ResponseCallback) new ClientCallback(client, dispatcher, 5));
                break;
            }
            // Delegates to verifyClient with the phone request and callbacks exactly as read, with
            // no local checks.
            case 103: {
                PhoneRequest phoneRequest = ParcelUtils.readParcelable(in, PhoneRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                ((AuthServiceImpl) this).verifyClient(phoneRequest, callbacks);
                break;
            }
            // Looks up the user by token and carries the profile along in the callback. The
            // profile is not part of the call made with the token.
            case 104: {
                ProfileRequest profileRequest = (ProfileRequest) ParcelUtils.readParcelable(in, ProfileRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(profileRequest, "null reference");
                // The token must be non-empty and the profile non-null. The token is checked again
                // after it is copied into a local, right before it is handed to the client.
                Checks.checkNotEmpty(profileRequest.token);
                Objects.requireNonNull(profileRequest.profile, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String token = profileRequest.token;
                Profile profile = profileRequest.profile;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(token);
                Objects.requireNonNull(profile, "null reference");
                client.I(token, new LookupCallback(client, profile, dispatcher));
                break;
            }
            // Uses the same token-then-callback route as code 106 and code 114. All three use
            // ClientValueCallback, and only the trailing constant passed to it differs: 2 here.
            case 105: {
                LinkRequest linkRequest = (LinkRequest) ParcelUtils.readParcelable(in, LinkRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                // Both token and value must be non-empty. If either check fails, no dispatcher is
                // built and the client is never reached.
                Objects.requireNonNull(linkRequest, "null reference");
                Checks.checkNotEmpty(linkRequest.token);
                Checks.checkNotEmpty(linkRequest.value);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String token = linkRequest.token;
                String value = linkRequest.value;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(token);
                Checks.checkNotEmpty(value);
                client.I(token, new ClientValueCallback(client, value, dispatcher, 2));
                break;
            }
            // Mirrors code 105 field for field. It requires a non-empty token and value, and
            // passes trailing constant 3 to ClientValueCallback.
            case 106: {
                UnlinkRequest unlinkRequest = (UnlinkRequest) ParcelUtils.readParcelable(in, UnlinkRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                // A null unlinkRequest throws before its fields are read. An empty token or value
                // throws before the callbacks check.
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(unlinkRequest, "null reference");
                Checks.checkNotEmpty(unlinkRequest.token);
                Checks.checkNotEmpty(unlinkRequest.value);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String token = unlinkRequest.token;
                String value = unlinkRequest.value;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(token);
                Checks.checkNotEmpty(value);
                client.I(token, new ClientValueCallback(client, value, dispatcher, 3));
                break;
            }
            // Builds a three-field AccountPayload and sends it through AuthApi.createAccount. Code
            // 116 calls the same method with a one-field payload.
            case 107: {
                ResetRequest resetRequest = (ResetRequest) ParcelUtils.readParcelable(in, ResetRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(resetRequest, "null reference");
                // value and extra must be non-empty, but detail is copied without a check, so it
                // may be null or empty in the payload.
                Checks.checkNotEmpty(resetRequest.value);
                Checks.checkNotEmpty(resetRequest.extra);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = resetRequest.value;
                String extra = resetRequest.extra;
                String detail = resetRequest.detail;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(value);
                Checks.checkNotEmpty(extra);
                // The payload takes value, extra and detail in that order. The constructor's
                // parameter order must be kept in step with the request fields.
                AccountPayload payload = new AccountPayload(value, extra, detail);
                ((AuthApi) client.n_2).createAccount(payload, new ClientCallback(client, dispatcher, 0));
                break;
            }
            // Delegates to sendVerificationCode with the request and callbacks as read, and
            // performs no checks of its own.
            case 108: {
                VerifyRequest verifyRequest = (VerifyRequest) ParcelUtils.readParcelable(in, VerifyRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                ((AuthServiceImpl) this).sendVerificationCode(verifyRequest, callbacks);
                break;
            }
            // Submits a code payload through AuthApi. The result goes to a DispatchCallback that
            // holds only the dispatcher, not the client.
            case 109: {
                DeleteRequest deleteRequest = (DeleteRequest) ParcelUtils.readParcelable(in, DeleteRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                // Only the request and its value are checked here. extra may be null and is passed
                // on as is, and callbacks is not checked against null in this case.
                Objects.requireNonNull(deleteRequest, "null reference");
                Checks.checkNotEmpty(deleteRequest.value);
                CanvasHolder client = service.client;
                String value = deleteRequest.value;
                String extra = deleteRequest.extra;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(value);
                // CodePayload takes value then extra. The value is checked once more just before
                // the payload is built.
                CodePayload payload = new CodePayload(value, extra);
                ((AuthApi) client.n_2).submitCode(payload, new DispatchCallback(dispatcher, 0));
                break;
            }
            // Delegates to refreshCredential with the request and callbacks as read.
            case 111: {
                ConfirmRequest confirmRequest = ParcelUtils.readParcelable(in, ConfirmRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                ((AuthServiceImpl) this).refreshCredential(confirmRequest, callbacks);
                break;
            }
            // Delegates to exchangeCustomToken with the request and callbacks as read.
            case 112: {
                PasswordRequest passwordRequest = (PasswordRequest) ParcelUtils.readParcelable(in, PasswordRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                ((AuthServiceImpl) this).exchangeCustomToken(passwordRequest, callbacks);
                break;
            }
            case 113: {
                CheckRequest checkRequest = (CheckRequest) ParcelUtils.readParcelable(in, CheckRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(checkRequest, "null reference");
                // The token must be non-empty and callbacks non-null. Both are checked before the
                // client is fetched.
                Checks.checkNotEmpty(checkRequest.token);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String token = checkRequest.token;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(token);
                client.I(token, (ResponseCallback) new ClientCallback(client, dispatcher, 4));
                break;
            }
            case 114: {
                RefreshRequest refreshRequest = (RefreshRequest) ParcelUtils.readParcelable(in, RefreshRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(refreshRequest, "null reference");
                // value is checked before token here. Code 105 checks token first, so an
                // empty-in-both request fails on a different field depending on the code.
                Checks.checkNotEmpty(refreshRequest.value);
                Checks.checkNotEmpty(refreshRequest.token);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = refreshRequest.value;
                String token = refreshRequest.token;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(value);
                Checks.checkNotEmpty(token);
                client.I(token, new ClientValueCallback(client, value, dispatcher, 0));
                break;
            }
            case 115: {
                ProviderRequest providerRequest = (ProviderRequest) ParcelUtils.readParcelable(in, ProviderRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(providerRequest, "null reference");
                Checks.checkNotEmpty(providerRequest.token);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String token = providerRequest.token;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(token);
                client.I(token, (ResponseCallback) new ClientCallback(client, dispatcher, 7));
                break;
            }
            // Creates an account from a single value. No emptiness check runs on
            // listRequest.value, so a null or empty value goes into the one-argument
            // AccountPayload constructor.
            case 116: {
                ListRequest listRequest = (ListRequest) ParcelUtils.readParcelable(in, ListRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(listRequest, "null reference");
                // Only the request object and the callbacks are required here. The request's value
                // field is not checked at all.
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = listRequest.value;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                AccountPayload payload = new AccountPayload(value);
                ((AuthApi) client.n_2).createAccount(payload, new ClientCallback(client, dispatcher, 10));
                break;
            }
            case 117: {
                RefreshTokenRequest refreshTokenRequest = (RefreshTokenRequest) ParcelUtils.readParcelable(in, RefreshTokenRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(refreshTokenRequest, "null reference");
                // An empty token throws here, before the callbacks are checked and before the
                // client is touched.
                Checks.checkNotEmpty(refreshTokenRequest.token);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String token = refreshTokenRequest.token;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(token);
                client.I(token, (ResponseCallback) new ClientCallback(client, dispatcher, 8));
                break;
            }
            // Sends a PasswordPayload whose middle argument is fixed to null. Code 121 fills that
            // slot from the request's extra field.
            case 119: {
                IdpRequest idpRequest = (IdpRequest) ParcelUtils.readParcelable(in, IdpRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(idpRequest, "null reference");
                // Only value must be non-empty. extra is passed as the payload's third argument
                // without a check.
                Checks.checkNotEmpty(idpRequest.value);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = idpRequest.value;
                String extra = idpRequest.extra;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(value);
                PasswordPayload payload = new PasswordPayload(value, null, extra);
                ((AuthApi) client.n_2).verifyPassword(payload, (ResponseCallback) new DispatchCallback(dispatcher, 2));
                break;
            }
            // Builds an AssertionPayload with the no-argument constructor and sets its fields
            // afterward. value must be non-empty and extra may be anything.
            case 120: {
                ProfileUpdateRequest request = (ProfileUpdateRequest) ParcelUtils.readParcelable(in, ProfileUpdateRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Checks.checkNotEmpty(request.value);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = request.value;
                String extra = request.extra;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(value);
                // The payload starts empty. Only value and extra are assigned here, so every other
                // field keeps whatever the constructor sets.
                AssertionPayload payload = new AssertionPayload();
                Checks.checkNotEmpty(value);
                payload.value = value;
                payload.extra = extra;
                ((AuthApi) client.n_2).verifyAssertion(payload, (ResponseCallback) new DispatchCallback(dispatcher, 9));
                break;
            }
            // Requires a non-empty value and extra. detail is copied unchecked into the third slot
            // of the PasswordPayload.
            case 121: {
                LinkEmailRequest linkEmailRequest = (LinkEmailRequest) ParcelUtils.readParcelable(in, LinkEmailRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(linkEmailRequest, "null reference");
                Checks.checkNotEmpty(linkEmailRequest.value);
                Checks.checkNotEmpty(linkEmailRequest.extra);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = linkEmailRequest.value;
                String extra = linkEmailRequest.extra;
                String detail = linkEmailRequest.detail;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(value);
                Checks.checkNotEmpty(extra);
                // Unlike code 119, the second payload argument is the request's extra rather than
                // null.
                PasswordPayload payload = new PasswordPayload(value, extra, detail);
                ((AuthApi) client.n_2).verifyPassword(payload, (ResponseCallback) new DispatchCallback(dispatcher, 4));
                break;
            }
            // Starts or joins a verification tracked by session key in
            // service.pendingVerifications, then sends it through AuthApi.sendVerification. The
            // request and its verification object must be non-null, and callbacks is checked
            // before them.
            case 122: {
                authRequest = (AuthRequest) ParcelUtils.readParcelable(in, AuthRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(callbacks, "null reference");
                Objects.requireNonNull(authRequest, "null reference");
                VerificationPayload verification = authRequest.verification;
                Objects.requireNonNull(verification, "null reference");
                // The session key is read before any check on it. The pending lookup below runs on
                // whatever value it holds, and the emptiness check comes only just before sending.
                String sessionKey = verification.sessionKey;
                // One dispatcher is made per incoming call. On a join it is added to the running
                // entry, and on a new start it becomes the entry's first dispatcher.
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                // A verification for this key is already running: join it unless a restart is forced.
                if (service.pendingVerifications.isPending(sessionKey)) {
                    // Joining is the default. If a verification for key k is running and
                    // forceRestart is false, this dispatcher is added to k's entry and the case
                    // breaks without sending, so only one request for k goes out. With
                    // forceRestart true, the old entry for k is removed and the code goes on to
                    // start a new one.
                    if (!verification.forceRestart) {
                        service.pendingVerifications.addCallback(dispatcher, sessionKey);
                        // This break still reaches writeNoException and returns true, so a joined
                        // call gets the same empty success reply as one that starts a
                        // verification.
                        break;
                    }
                    service.pendingVerifications.remove(sessionKey);
                }
                long timeout = verification.timeout;
                boolean sessionFlag = verification.sessionFlag;
                // Whether the current session is attached depends only on
                // shouldAttachSession(timeout, sessionFlag). When it returns true, the
                // verification carries a SessionInfo built from
                // pendingVerifications.currentSession().
                if (AuthServiceImpl.shouldAttachSession(timeout, sessionFlag)) {
                    verification.session = new SessionInfo(service.pendingVerifications.currentSession());
                }
                // The entry is recorded before the request is sent. A second call for the same key
                // that arrives while this one is in flight finds it pending and joins instead of
                // sending again.
                service.pendingVerifications.track(sessionKey, dispatcher, timeout, sessionFlag);
                CanvasHolder client = service.client;
                PendingVerifications pending = service.pendingVerifications;
                // The reply is routed through PendingVerificationCallback, which holds the
                // tracker, the dispatcher and the key. The outcome is therefore tied to this key's
                // entry rather than going only to this one dispatcher.
                PendingVerificationCallback pendingCallback = new PendingVerificationCallback(pending, dispatcher, sessionKey);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(verification.sessionKey);
                ((AuthApi) client.n_2).sendVerification(verification, (ResponseCallback) new DispatchCallback(pendingCallback, 5));
                break;
            }
            // Delegates to signInWithCustomToken with the request and callbacks as read.
            case 123: {
                TokenRequest tokenRequest = (TokenRequest) ParcelUtils.readParcelable(in, TokenRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                ((AuthServiceImpl) this).signInWithCustomToken(tokenRequest, callbacks);
                break;
            }
            // Delegates to signInWithGameCenter with the request and callbacks as read.
            case 124: {
                AccountRequest accountRequest = (AccountRequest) ParcelUtils.readParcelable(in, AccountRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                ((AuthServiceImpl) this).signInWithGameCenter(accountRequest, callbacks);
                break;
            }
            // Sends a code request built with constant 4 and keyed by the request's value through
            // the client's L method. The plain dispatcher is the result target.
            case 126: {
                AccountInfoRequest accountInfoRequest = (AccountInfoRequest) ParcelUtils.readParcelable(in, AccountInfoRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(accountInfoRequest, "null reference");
                // value must be non-empty. settings may be null, and it is only copied when
                // present.
                Checks.checkNotEmpty(accountInfoRequest.value);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = accountInfoRequest.value;
                ActionSettings settings = accountInfoRequest.settings;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(value);
                CodeRequestPayload payload = new CodeRequestPayload(4);
                Checks.checkNotEmpty(value);
                payload.key = value;
                // When settings is null, the payload keeps whatever settings value
                // CodeRequestPayload(4) gave it, rather than being overwritten with null.
                if (settings != null) {
                    payload.settings = settings;
                }
                client.L(payload, dispatcher);
                break;
            }
            // Submits the request's value through AuthApi.submitToken with a DirectCallback around
            // the dispatcher. The value is not checked for emptiness first.
            case 127: {
                DeleteUserRequest deleteUserRequest = ParcelUtils.readParcelable(in, DeleteUserRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(deleteUserRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = deleteUserRequest.value;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                ((AuthApi) client.n_2).submitToken(value, new DirectCallback(dispatcher));
                break;
            }
            // Builds a CodeRequestPayload whose type comes from settings.requestType, then fills
            // in value, settings and extra and sends it through AuthApi.requestCode.
            case 128: {
                AccountUpdateRequest accountUpdateRequest = (AccountUpdateRequest) ParcelUtils.readParcelable(in, AccountUpdateRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(accountUpdateRequest, "null reference");
                // Only value is checked for emptiness. settings is read for its requestType when
                // the payload is created, and extra is copied unchecked.
                Checks.checkNotEmpty(accountUpdateRequest.value);
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = accountUpdateRequest.value;
                ActionSettings settings = accountUpdateRequest.settings;
                String extra = accountUpdateRequest.extra;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(value);
                // The payload type comes from the request's own settings. Code 126 uses the fixed
                // constant 4 instead.
                CodeRequestPayload payload = new CodeRequestPayload(settings.requestType);
                Checks.checkNotEmpty(value);
                payload.value = value;
                payload.settings = settings;
                payload.extra = extra;
                ((AuthApi) client.n_2).requestCode(payload, (ResponseCallback) new DispatchCallback(dispatcher, 1));
                break;
            }
            // Delegates to signOut with the request and callbacks as read.
            case 129: {
                CredentialRequest credentialRequest = (CredentialRequest) ParcelUtils.readParcelable(in, CredentialRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                ((AuthServiceImpl) this).signOut(credentialRequest, callbacks);
                break;
            }
            // Starts or joins an enrollment keyed by the request's sessionKey, using the same
            // pending-verification steps as code 122, and sends it through
            // AuthApi.startEnrollment.
            case 130: {
                AuthTokenRequest authTokenRequest = (AuthTokenRequest) ParcelUtils.readParcelable(in, AuthTokenRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(authTokenRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                // sessionKey and key below are read from the same field. The emptiness check runs
                // only after the pending lookup and any removal have already used the value.
                String sessionKey = authTokenRequest.sessionKey;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                // A verification for this key is already running: join it unless a restart is forced.
                if (service.pendingVerifications.isPending(sessionKey)) {
                    // Same join rule as code 122. An existing entry gains this dispatcher unless
                    // forceRestart is set, in which case the entry is dropped and a fresh
                    // enrollment is sent.
                    if (!authTokenRequest.forceRestart) {
                        service.pendingVerifications.addCallback(dispatcher, sessionKey);
                        break;
                    }
                    service.pendingVerifications.remove(sessionKey);
                }
                long timeout = authTokenRequest.timeout;
                boolean sessionFlag = authTokenRequest.sessionFlag;
                String value = authTokenRequest.value;
                String key = authTokenRequest.sessionKey;
                String extra = authTokenRequest.extra;
                String detail = authTokenRequest.detail;
                String label = authTokenRequest.label;
                Checks.checkNotEmpty(key);
                // EnrollmentPayload takes value, key, extra, detail and label in that order. Only
                // key has been checked for emptiness.
                EnrollmentPayload payload = new EnrollmentPayload(value, key, extra, detail, label);
                // The session is attached to the payload before tracking and sending, so the
                // attached session is the one current before this key's new entry exists.
                if (AuthServiceImpl.shouldAttachSession(timeout, sessionFlag)) {
                    payload.session = new SessionInfo(service.pendingVerifications.currentSession());
                }
                // Tracking happens before the send, as in code 122. Concurrent calls for this key
                // therefore join rather than start a second enrollment.
                service.pendingVerifications.track(sessionKey, dispatcher, timeout, sessionFlag);
                CanvasHolder client = service.client;
                PendingVerifications pending = service.pendingVerifications;
                PendingVerificationCallback pendingCallback = new PendingVerificationCallback(pending, dispatcher, sessionKey);
                Objects.requireNonNull(client);
                ((AuthApi) client.n_2).startEnrollment(payload, (ResponseCallback) new DispatchCallback(pendingCallback, 6));
                break;
            }
            // Same token-and-value route as code 105, with ClientValueCallback constant 1. The
            // fields are read first and checked afterward, but before the client is used.
            case 131: {
                UpdateRequest2 updateRequest2 = (UpdateRequest2) ParcelUtils.readParcelable(in, UpdateRequest2.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(updateRequest2, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String token = updateRequest2.token;
                String value = updateRequest2.value;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                Checks.checkNotEmpty(token);
                Checks.checkNotEmpty(value);
                client.I(token, new ClientValueCallback(client, value, dispatcher, 1));
                break;
            }
            case 132: {
                IdentityLinkRequest identityLinkRequest = (IdentityLinkRequest) ParcelUtils.readParcelable(in, IdentityLinkRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(identityLinkRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String token = identityLinkRequest.token;
                Identity identity = identityLinkRequest.identity;
                // identityLinkRequest.identity is read without a null check. Its primary and
                // secondary parts must both be non-empty, and secondary is checked first.
                String primary = identity.primary;
                String secondary = identity.secondary;
                String extra = identityLinkRequest.extra;
                Checks.checkNotEmpty(secondary);
                Checks.checkNotEmpty(primary);
                // The token is placed inside the payload and is also read again below as the
                // lookup token. Both come from the same request field, so they are equal.
                IdentityPayload payload = new IdentityPayload(token, primary, secondary, extra);
                String lookupToken = identityLinkRequest.token;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                client.I(lookupToken, new LookupCallback(client, payload, dispatcher));
                break;
            }
            // Starts or joins a sign-in keyed by userInfo.sessionKey, following the
            // pending-verification steps of code 122, and sends through AuthApi.startSignIn.
            case 133: {
                IdpCredentialRequest idpRequest3 = (IdpCredentialRequest) ParcelUtils.readParcelable(in, IdpCredentialRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(idpRequest3, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                // userInfo is dereferenced here for its session key before any check. key later
                // reads the same field and is checked for emptiness only after the pending lookup.
                String sessionKey = idpRequest3.userInfo.sessionKey;
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                // A verification for this key is already running: join it unless a restart is forced.
                if (service.pendingVerifications.isPending(sessionKey)) {
                    // A running entry for the key gains this dispatcher and the case ends without
                    // a new request, unless forceRestart asks for a fresh one.
                    if (!idpRequest3.forceRestart) {
                        service.pendingVerifications.addCallback(dispatcher, sessionKey);
                        break;
                    }
                    service.pendingVerifications.remove(sessionKey);
                }
                long timeout = idpRequest3.timeout;
                boolean sessionFlag = idpRequest3.sessionFlag;
                String value = idpRequest3.value;
                UserInfo userInfo = idpRequest3.userInfo;
                String id = userInfo.id;
                String key = userInfo.sessionKey;
                String extra = idpRequest3.extra;
                String detail = idpRequest3.detail;
                String label = idpRequest3.label;
                Checks.checkNotEmpty(key);
                // SignInPayload takes value, the user id, the key, extra, detail and label in that
                // order. Only key is checked for emptiness.
                SignInPayload payload = new SignInPayload(value, id, key, extra, detail, label);
                if (AuthServiceImpl.shouldAttachSession(timeout, sessionFlag)) {
                    payload.session = new SessionInfo(service.pendingVerifications.currentSession());
                }
                // Tracked before sending, so a duplicate call for this key joins the running
                // sign-in.
                service.pendingVerifications.track(sessionKey, dispatcher, timeout, sessionFlag);
                CanvasHolder client = service.client;
                PendingVerifications pending = service.pendingVerifications;
                PendingVerificationCallback pendingCallback = new PendingVerificationCallback(pending, dispatcher, sessionKey);
                Objects.requireNonNull(client);
                ((AuthApi) client.n_2).startSignIn(payload, (ResponseCallback) new DispatchCallback(pendingCallback, 7));
                break;
            }
            // Finishes a sign-in from a value plus an identity through AuthApi.finishSignIn. The
            // first argument is always null in this case.
            case 134: {
                SignInRequest2 signInRequest2 = (SignInRequest2) ParcelUtils.readParcelable(in, SignInRequest2.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(signInRequest2, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                CanvasHolder client = service.client;
                String value = signInRequest2.value;
                // identity is read without a null check. secondary and primary must both be
                // non-empty, and value is passed unchecked.
                Identity identity = signInRequest2.identity;
                String primary = identity.primary;
                String secondary = identity.secondary;
                Checks.checkNotEmpty(secondary);
                Checks.checkNotEmpty(primary);
                CredentialSignInPayload payload = new CredentialSignInPayload(value, primary, secondary);
                CallbackDispatcher dispatcher = new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER);
                Objects.requireNonNull(client);
                ((AuthApi) client.n_2).finishSignIn(null, payload, (ResponseCallback) new ClientCallback(client, dispatcher, 6));
                break;
            }
            // Builds a code request from settings, extra and value and sends it through the
            // client's L method. callbacks is wrapped without a null check in this case.
            case 135: {
                CustomRequest customRequest = (CustomRequest) ParcelUtils.readParcelable(in, CustomRequest.CREATOR);
                binder = in.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    interfaze = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (interfaze instanceof AuthCallbacks) {
                        callbacks = (AuthCallbacks) interfaze;
                    } else {
                        callbacks = new AuthCallbacksProxy(binder);
                    }
                }

                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(customRequest, "null reference");
                ActionSettings settings = customRequest.settings;
                String value = customRequest.value;
                String extra = customRequest.extra;
                // value and extra must be non-empty and settings non-null. All three checks run
                // before the payload is built.
                Checks.checkNotEmpty(value);
                Checks.checkNotEmpty(extra);
                Objects.requireNonNull(settings, "null reference");
                // The constructor takes settings, then extra, then value. This order differs from
                // the order the fields are read in, so it must match the constructor's parameters.
                CodeRequestPayload payload = new CodeRequestPayload(settings, extra, value);
                service.client.L(payload, new CallbackDispatcher(callbacks, AuthServiceImpl.LOGGER));
                break;
            }
            // Any code not listed, including 110, 118 and 125, is not handled here. false is
            // returned with out left untouched.
            default:
                return false;
        }

        // Reached after every break, including the join breaks in the pending-verification cases.
        // Each handled call therefore replies with no exception, whether it sent a request or only
        // joined one.
        out.writeNoException();
        return true;
    }
}

/*
 * Routes the result of an auth request to its next step, with switchingField choosing one of ten
 * behaviours fixed at construction. Several branches turn a token-bearing response into a Bearer
 * TokenInfo and pass it to the holder with a boolean flag. Branches that receive a non-empty ID
 * token instead report an AuthCredential straight to the listener. Others start a follow-up
 * request with this object as its callback. Every error path converts the message through
 * StatusMapper and hands it to the listener.
 */
package app.auth.rpc;

import android.text.TextUtils;

import androidx.compose.ui.graphics.CanvasHolder;

import app.auth.status.StatusMapper;
import app.base.AccountInfoCallback;
import app.base.util.Preconditions;

public final class ResultCallback implements Callback {
    /**
     * Read on every onResult and onError call; values outside 0–9 behave like 0 in onResult.
     */
    public final int switchingField;
    public final CanvasHolder holder;
    public final Listener listener;

    @Override
    public final void onResult(Object resource) {
        switch (this.switchingField) {
        case 0: {
            TokenResponse response = (TokenResponse) resource;
            // The flag is fixed at true in this branch, whereas branch 1 fixes it at false.
            TokenInfo tokenInfo = new TokenInfo(response.accessToken, response.refreshToken,
                    Long.valueOf(response.expiresIn), "Bearer");
            CanvasHolder.E(this.holder, tokenInfo, null, Boolean.valueOf(true), this.listener, this);
            return;
        }
        case 1: {
            SignInResponse response = (SignInResponse) resource;
            // TextUtils.isEmpty treats null and "" alike. For example, an idToken of "" builds a
            // TokenInfo from the access and refresh tokens with flag false, while any non-empty
            // idToken bypasses the holder and reports a credential with null extras.
            if (TextUtils.isEmpty(response.idToken)) {
                TokenInfo tokenInfo = new TokenInfo(response.accessToken, response.refreshToken,
                        Long.valueOf(response.expiresIn), "Bearer");
                CanvasHolder.E(this.holder, tokenInfo, null, Boolean.valueOf(false), this.listener, this);
                return;
            }
            this.listener.onSuccess(new AuthCredential(response.idToken, response.providerId, null));
            return;
        }
        case 2: {
            EmailSignInResponse response = (EmailSignInResponse) resource;
            if (TextUtils.isEmpty(response.idToken)) {
                TokenInfo tokenInfo = new TokenInfo(response.accessToken, response.refreshToken, Long.valueOf(
                        response.expiresIn), "Bearer");
                // Here the flag comes from the response rather than being fixed, as it also does
                // in branches 3 and 5.
                CanvasHolder.E(this.holder, tokenInfo, null, response.isNewUser, this.listener,
                        this);
                return;
            }
            this.listener.onSuccess(new AuthCredential(response.idToken, response.providerId, null));
            return;
        }
        case 3: {
            RefreshResponse response = (RefreshResponse) resource;
            TokenInfo tokenInfo = new TokenInfo(response.accessToken, response.refreshToken,
                    Long.valueOf(response.expiresIn), "Bearer");
            CanvasHolder.E(this.holder, tokenInfo, null, response.isNewUser, this.listener, this);
            return;
        }
        case 4: {
            TokenInfo tokenInfo = (TokenInfo) resource;
            // The update request carries only the ID token, which is checked with checkNotEmpty.
            // Display name and photo URL are set to null before the request goes to the holder.
            UpdateProfileRequest request = new UpdateProfileRequest();
            String idToken = tokenInfo.idToken;
            Preconditions.checkNotEmpty(idToken);
            request.idToken = idToken;
            request.setDisplayName(null);
            request.setPhotoUrl(null);
            CanvasHolder.G(this.holder, this.listener, tokenInfo, request, this);
            return;
        }
        case 5: {
            OAuthResponse response = (OAuthResponse) resource;
            TokenInfo tokenInfo = new TokenInfo(response.accessToken, response.refreshToken,
                    Long.valueOf(response.expiresIn), "Bearer");
            CanvasHolder.E(this.holder, tokenInfo, null, response.isNewUser, this.listener, this);
            return;
        }
        case 6: {
            ExpiringToken token = (ExpiringToken) resource;
            // The expiry is obtained by parsing expiresIn with PlatformUtils.parseExpiry, unlike
            // the other branches, which box expiresIn directly.
            long expiry = PlatformUtils.parseExpiry(token.expiresIn);
            TokenInfo tokenInfo = new TokenInfo(token.accessToken, token.expiresIn, Long.valueOf(expiry),
                    "Bearer");
            CanvasHolder.E(this.holder, tokenInfo, null, Boolean.valueOf(false), this.listener, this);
            return;
        }
        case 7: {
            TokenInfo tokenInfo = (TokenInfo) resource;
            // The holder's n_2 must hold an AccountService here and in branch 8, or the cast
            // throws ClassCastException.
            AccountService service = (AccountService) this.holder.n_2;
            GetAccountInfoRequest request = new GetAccountInfoRequest(tokenInfo.idToken);
            // This object is handed to the AccountInfoCallback in both of its first two positions,
            // together with the token info.
            AccountInfoCallback callback = new AccountInfoCallback(this, this, tokenInfo);
            service.getAccountInfo(request, callback);
            return;
        }
        case 8: {
            AccountService service = (AccountService) this.holder.n_2;
            SendCodeRequest request = new SendCodeRequest(((TokenInfo) resource).idToken);
            // The send-code reply goes to a ResponseCallback built from this object in both
            // positions.
            service.sendCode(request, new ResponseCallback<>(this, this));
            return;
        }
        case 9: {
            IdpResponse response = (IdpResponse) resource;
            if (TextUtils.isEmpty(response.idToken)) {
                // With no ID token the whole IdpResponse goes to the holder. Otherwise its extras
                // travel with the credential; no other onSuccess call here passes non-null extras.
                CanvasHolder.F(this.holder, response, this.listener, this);
                return;
            }
            this.listener.onSuccess(new AuthCredential(response.idToken, response.providerId, response.getExtras()));
            return;
        }
        default: {
            // Same handling as branch 0.
            TokenResponse response = (TokenResponse) resource;
            TokenInfo tokenInfo = new TokenInfo(response.accessToken, response.refreshToken,
                    Long.valueOf(response.expiresIn), "Bearer");
            CanvasHolder.E(this.holder, tokenInfo, null, Boolean.valueOf(true), this.listener, this);
            return;
        }
        }
    }

    @Override
    public final void onError(String data) {
        // Every branch, including default, does the same thing: it converts the error text with
        // StatusMapper.toStatus and reports it to the listener.
        switch (this.switchingField) {
        case 0: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        case 1: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        case 2: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        case 3: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        case 4: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        case 5: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        case 6: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        case 7: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        case 8: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        case 9: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        default: {
            this.listener.onError(StatusMapper.toStatus(data));
            return;
        }
        }
    }

    public ResultCallback(CanvasHolder holder, Listener listener, int switchingField) {
        super();
        this.switchingField = switchingField;
        // Every branch stores the same two fields, so switchingField alone decides behaviour
        // later.
        switch (switchingField) {
            case 0: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
            case 1: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
            case 2: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
            case 3: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
            case 4: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
            case 5: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
            case 6: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
            case 7: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
            case 8: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
            case 9: {
                this.holder = holder;
                this.listener = listener;
                return;
            }
        }

        this.holder = holder;
        this.listener = listener;
    }
}

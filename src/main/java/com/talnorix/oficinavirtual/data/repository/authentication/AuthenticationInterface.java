/*
 * Declares the login contract: credentials plus a device token in, a ResponseResult wrapping the
 * authentication DTO out.
 */
package com.talnorix.oficinavirtual.data.repository.authentication;

import com.talnorix.oficinavirtual.data.model.authentication.AuthenticationDTO;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;

public interface AuthenticationInterface {
    ResponseResult<AuthenticationDTO> getValidateAccess(String email, String password, String token);

}

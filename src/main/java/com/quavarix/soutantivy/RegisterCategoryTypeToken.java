/*
 * Captures the CategoryModel type for Gson so RegisterCategoryCallback can parse its reply; it
 * keeps the callback passed to it.
 */
package com.quavarix.soutantivy;

import com.google.gson.reflect.TypeToken;
import com.quavarix.soutantivy.model.CategoryModel;

class RegisterCategoryTypeToken extends TypeToken<CategoryModel> {
    final RegisterCategoryCallback callback;

    RegisterCategoryTypeToken(RegisterCategoryCallback registerCategoryCallback) {
        this.callback = registerCategoryCallback;
    }
}

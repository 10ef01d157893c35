/*
 * Checks a candidate password, held as a char array, against a list of rules and returns the error
 * code of each rule it breaks. The rules come either from a JSON raw resource parsed with Moshi or
 * from a list passed in directly. Both constructors only fill the rules list, which
 * validatePassword then walks in order. An empty result means no rule failed.
 */
package com.priveren.ddcs.lillycloud;

import android.content.Context;

import com.priveren.ddcs.lillycloud.models.PasswordRule;
import com.priveren.lillytogether.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

public class PasswordValidator {
    private List<PasswordRule> rules;
    public PasswordValidator(Context context) throws IOException {
        //Read password rules from JSON file
        InputStream ruleResource = context.getResources().openRawResource(R.raw.password_rules);
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token; an empty resource makes next() throw NoSuchElementException.
        String rulesString = new Scanner(ruleResource).useDelimiter("\\A").next();

        ParameterizedType typeToken = Types.newParameterizedType(List.class, PasswordRule.class);
        JsonAdapter<List<PasswordRule>> adapter = LC3Moshi.instance.adapter(typeToken);
        this.rules = adapter.fromJson(rulesString);
    }

    public PasswordValidator(List<PasswordRule> rules){
        this.rules = rules;
    }

    public List<Integer> validatePassword(char[] passwordSequence){
        List<Integer> errorCodes = new ArrayList<>();
        // A null password yields an empty list, the same result as a password that passes every
        // rule.
        if (passwordSequence == null){
            return errorCodes;
        }
        // Only FORBIDDEN rules use this lowercased copy, which makes their whole-password match
        // case-insensitive; REGEX and SEQUENCE rules read the original chars.
        char[] lowercaseSequence = passwordSequence.clone();
        for(int i = 0; i < passwordSequence.length; i++){
            lowercaseSequence[i] = Character.toLowerCase(lowercaseSequence[i]);
        }

        for (PasswordRule rule: rules){
            switch(rule.getType()){
                case FORBIDDEN:
                    for(String entry: rule.getValues()){
                        if(Arrays.equals(entry.toLowerCase().toCharArray(), lowercaseSequence)){
                            errorCodes.add(rule.getCode());
                        }
                    }
                    break;
                case REGEX:
                    for(String regex: rule.getValues()){
                        // Pattern.matches needs the whole password to match, and the code is added
                        // when the outcome differs from shouldMatch. For example, a value of
                        // [0-9]+ with shouldMatch false flags the password 1234.
                        boolean matches = Pattern.matches(regex, CharBuffer.wrap(passwordSequence));
                        if(rule.getShouldMatch() != matches){
                            errorCodes.add(rule.getCode());
                        }
                    }
                    break;
                case SEQUENCE:
                    for(String entry: rule.getValues()){
                        String reverse = new StringBuilder(entry).reverse().toString();
                        // Flags a password found anywhere inside the entry or inside its reverse:
                        // with entry abcdef, the password cba matches through fedcba. An empty
                        // password is contained in every entry, so it is always flagged here.
                        if(entry.contains(CharBuffer.wrap(passwordSequence)) ||
                                reverse.contains(CharBuffer.wrap(passwordSequence))){
                            errorCodes.add(rule.getCode());
                        }
                    }
                    break;
                default:
                    throw new IllegalStateException("Unknown password rule type");
            }
        }

        return errorCodes;
    }
}

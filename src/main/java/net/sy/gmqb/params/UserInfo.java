/*
 * Carries one user's account and profile data as a mutable value with no checks of its own. Code
 * holding the instance reads and writes the fields directly, so nothing keeps them consistent with
 * each other or with the account they came from.
 */
package net.sy.gmqb.params;

/**
 * Plain holder with public fields. SdkConfig.init creates an empty instance, so strings are null,
 * flags false and onlineDuration 0 until something assigns them. toString prints every field under
 * a "UserInfo" label, with userFrom shown as "userfrom".
 */
public class UserInfo {
        public String userToken; //用户令牌
        public String userId; //用户唯一ID
        public boolean isLoginMode; //是否为登录模式
        public boolean isBindingMobile; //是否已经绑定手机
        /**
         * Unlike the other strings, toString prints this field without quotes.
         */
        public String idcard;
        public long onlineDuration; //用户在线时长
        public  String userFrom; //用户来源

        public String nickname; //用户昵称
        public String portrait; //用户头像
        public String sex; //用户性别
        public String city; //所在市
        public String province; //所在省
        public String country; //所在国家
        public String birthdate; //生日日期

        @Override
        public String toString() {
            // This is plain string concatenation, so a null field prints as the text null. It
            // shows as 'null' in quotes for most strings but bare for idcard.
            return "UserInfo{" +
                    "userToken='" + userToken + '\'' +
                    ", userId='" + userId + '\'' +
                    ", isLoginMode=" + isLoginMode +
                    ", isBindingMobile=" + isBindingMobile +
                    ", idcard=" + idcard +
                    ", onlineDuration=" + onlineDuration +
                    ", userfrom='" + userFrom + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", portrait='" + portrait + '\'' +
                    ", sex='" + sex + '\'' +
                    ", city='" + city + '\'' +
                    ", province='" + province + '\'' +
                    ", country='" + country + '\'' +
                    ", birthdate='" + birthdate + '\'' +
                    '}';
        }
    }

/*
 * Checks SdkConfig's JSON parsers, which fill the static roleInfo and payParams from the page's
 * strings. Missing keys take defaults, balance accepts either a number or a numeric string, and a
 * parse that fails leaves the previous object in place. Because these fields are static and shared
 * across tests, each test first parses the state it depends on.
 */
package net.sy.gmqb.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    @Test
    public void roleInfoTakesDefaultsForMissingKeys() {
        SdkConfig.parseRoleInfo("{}");
        assertEquals("RoleInfoParams{dataType=0, serverId='1', serverName='1服', roleId='1', roleName='1', roleLevel=1, "
                + "roleVip=0, rolePartyId='', rolePartyName='', roleBalance=0.0}", SdkConfig.roleInfo.toString());
    }

    @Test
    public void roleBalanceParsesFromNumberAndString() {
        SdkConfig.parseRoleInfo("{\"balance\":12.5}");
        // A tolerance of 0 is enough because 12.5 and 7.25 are exact in binary floating point.
        assertEquals(12.5f, SdkConfig.roleInfo.getBalance(), 0f);
        SdkConfig.parseRoleInfo("{\"balance\":\"7.25\"}");
        assertEquals(7.25f, SdkConfig.roleInfo.getBalance(), 0f);
    }

    @Test
    public void payParamsTakeDefaultsAndCarryCurrentRole() {
        SdkConfig.parseRoleInfo("{\"roleName\":\"Hero\"}");
        SdkConfig.parsePayParams("{}");
        // The expected text embeds SdkConfig.roleInfo as it stands, so pay parsing takes whatever
        // role was parsed last; here that is Hero.
        assertEquals("PayParams{orderId='', price=1, count=1, productId='1', productName='游戏币', productDesc='游戏中使用的货币', "
                + "exchangeRate=10, currencyName='CNY', extension='', roleInfo=" + SdkConfig.roleInfo + "}", SdkConfig.payParams.toString());
    }

    @Test
    public void malformedOrWrongTypedJsonKeepsPreviousObjects() {
        SdkConfig.parseRoleInfo("{\"roleName\":\"Hero\"}");
        SdkConfig.parsePayParams("{\"orderId\":\"o-1\"}");
        RoleInfoParams roleInfo = SdkConfig.roleInfo;
        PayParams payParams = SdkConfig.payParams;
        // Malformed JSON and a non-numeric price both fail, and parsePayParams reports the latter
        // with false. Neither call replaces the objects, so assertSame checks identity rather than
        // equal contents.
        SdkConfig.parseRoleInfo("{roleName:");
        SdkConfig.parsePayParams("not json");
        assertFalse(SdkConfig.parsePayParams("{\"orderId\":\"o-2\",\"price\":\"one\"}"));
        assertSame(roleInfo, SdkConfig.roleInfo);
        assertSame(payParams, SdkConfig.payParams);
    }
}

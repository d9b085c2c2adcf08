package com.cyrevik.goldendragon;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

public class HanaGameAssets implements IStoreAssets {
	public static final String prefix = "com.tapomobile.goldendragon";

	public static final String COINS_PACK_1_PRODUCT_ID = prefix + ".coins0";
	public static final String COINS_PACK_2_PRODUCT_ID = prefix + ".coins2";
	public static final String COINS_PACK_3_PRODUCT_ID = prefix + ".coins3";
	public static final String COINS_PACK_4_PRODUCT_ID = prefix + ".coins4";
	public static final String COINS_PACK_5_PRODUCT_ID = prefix + ".coins5";
	public static final String COINS_PACK_6_PRODUCT_ID = prefix + ".coins6";

	public static final String GEMS_PACK_1_PRODUCT_ID = prefix + ".gems1";
	public static final String GEMS_PACK_2_PRODUCT_ID = prefix + ".gems2";
	public static final String GEMS_PACK_3_PRODUCT_ID = prefix + ".gems3";
	public static final String GEMS_PACK_4_PRODUCT_ID = prefix + ".gems4";
	public static final String GEMS_PACK_5_PRODUCT_ID = prefix + ".gems5";
	public static final String GEMS_PACK_6_PRODUCT_ID = prefix + ".gems6";
	public static final String GEMS_PACK_PROMO1_PRODUCT_ID = prefix + ".promotion1";
	public static final String GEMS_PACK_PROMO2_PRODUCT_ID = prefix + ".promotion2";
	public static final String GEMS_PACK_PROMONEWBIE_PRODUCT_ID = prefix + ".newbiepack";

	public static final String COINS_CURRENCY_ITEM_ID = "currency_coins";
	public static final String GEMS_CURRENCY_ITEM_ID = "currency_gems";


	public static final String publicKey =
			"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnQyEw6CaltTqMrYk3DI9ET3rHkCZ/VK7jgM4WrC3o" +
			"VT9ZrFLK3ZweUxFQScg4Y6lPiEwomt/A2ni+l/zBOpB6cjZYXDeKAgfVH25DU5LxfZu6gCzpd4WiiuLkUAoWw" +
			"FwbCzwNTFf2zCv8r7RrRr12yPwiiXxSnuUhs+o4G4Tt5EkpdUAVG7UVZo7hdzlcg9QOR7uEHnyMiOWxqh5KA3" +
			"YL+f/Ts9kLQ10bcyAaodTt6gCDRI0O1OGYi+2M5cYP9m/owUJkMGnqG2OFPXqJqEl1XwU0xlGDlC+XhFECM41h" +
			"agktP7rc2LC1xhuOFHtKj/pwcOpRa5hVMg3r8BUO/OZqwIDAQAB";

	public static final VirtualCategory GENERAL_CATEGORY = new VirtualCategory(
			"General", 0
	);

	public static final VirtualCurrency COINS_CURRENCY = new VirtualCurrency(
			"Coins",
			"",
			COINS_CURRENCY_ITEM_ID
	);

	public static final VirtualCurrency GEMS_CURRENCY = new VirtualCurrency(
			"Gems",
			"",
			GEMS_CURRENCY_ITEM_ID
	);

	public static final VirtualCurrencyPack COINS_PACK_1 = new VirtualCurrencyPack(
			"2200 Coins", // name
			"2200 Coins to speed up game play.", // description
			"coins_1", // item id
			COINS_PACK_1_PRODUCT_ID,
			1.99, // the price of the pack in real money
			2200, // the amount of currency the pack gives
			COINS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack COINS_PACK_2 = new VirtualCurrencyPack(
			"7200 Coins", // name
			"7200 Coins to speed up game play.", // description
			"coins_2", // item id
			COINS_PACK_2_PRODUCT_ID,
			4.99, // the price of the pack in real money
			7200, // the amount of currency the pack gives
			COINS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack COINS_PACK_3 = new VirtualCurrencyPack(
			"18200 Coins", // name
			"18200 Coins to speed up game play.", // description
			"coins_3", // item id
			COINS_PACK_3_PRODUCT_ID,
			9.99, // the price of the pack in real money
			18200, // the amount of currency the pack gives
			COINS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack COINS_PACK_4 = new VirtualCurrencyPack(
			"45000 Coins", // name
			"45000 Coins to speed up game play.", // description
			"coins_4", // item id
			COINS_PACK_4_PRODUCT_ID,
			19.99, // the price of the pack in real money
			45000, // the amount of currency the pack gives
			COINS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack COINS_PACK_5 = new VirtualCurrencyPack(
			"180000 Coins", // name
			"180000 Coins to speed up game play.", // description
			"coins_5", // item id
			COINS_PACK_5_PRODUCT_ID,
			49.99, // the price of the pack in real money
			180000, // the amount of currency the pack gives
			COINS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack COINS_PACK_6 = new VirtualCurrencyPack(
			"500000 Coins", // name
			"500000 Coins to speed up game play.", // description
			"coins_6", // item id
			COINS_PACK_6_PRODUCT_ID,
			99.99, // the price of the pack in real money
			500000, // the amount of currency the pack gives
			COINS_CURRENCY // the currency associated with this pack
	);
	

	public static final VirtualCurrencyPack GEMS_PACK_1 = new VirtualCurrencyPack(
			"10 Gems", // name
			"10 Gems to speed up game play.", // description
			"gems_1", // item id
			GEMS_PACK_1_PRODUCT_ID,
			0.99, // the price of the pack in real money
			10, // the amount of currency the pack gives
			GEMS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack GEMS_PACK_2 = new VirtualCurrencyPack(
			"33 Gems", // name
			"33 Gems to speed up game play.", // description
			"gems_2", // item id
			GEMS_PACK_2_PRODUCT_ID,
			2.99, // the price of the pack in real money
			33, // the amount of currency the pack gives
			GEMS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack GEMS_PACK_3 = new VirtualCurrencyPack(
			"84 Gems", // name
			"84 Gems to speed up game play.", // description
			"gems_3", // item id
			GEMS_PACK_3_PRODUCT_ID,
			6.99, // the price of the pack in real money
			84, // the amount of currency the pack gives
			GEMS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack GEMS_PACK_4 = new VirtualCurrencyPack(
			"169 Gems", // name
			"169 Gems to speed up game play.", // description
			"gems_4", // item id
			GEMS_PACK_4_PRODUCT_ID,
			12.99, // the price of the pack in real money
			169, // the amount of currency the pack gives
			GEMS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack GEMS_PACK_5 = new VirtualCurrencyPack(
			"350 Gems", // name
			"350 Gems to speed up game play.", // description
			"gems_5", // item id
			GEMS_PACK_5_PRODUCT_ID,
			24.99, // the price of the pack in real money
			350, // the amount of currency the pack gives
			GEMS_CURRENCY // the currency associated with this pack
	);

	public static final VirtualCurrencyPack GEMS_PACK_6 = new VirtualCurrencyPack(
			"750 Gems", // name
			"750 Gems to speed up game play.", // description
			"gems_6", // item id
			GEMS_PACK_6_PRODUCT_ID,
			49.99, // the price of the pack in real money
			750, // the amount of currency the pack gives
			GEMS_CURRENCY // the currency associated with this pack
	);
	
		public static final VirtualCurrencyPack GEMS_PACK_PROMONEWBIE = new VirtualCurrencyPack(
			"50 Gems", // name
			"50 Gems to speed up game play.", // description
			"gems_newbie", // item id
			GEMS_PACK_PROMONEWBIE_PRODUCT_ID,
			2.99, // the price of the pack in real money
			50, // the amount of currency the pack gives
			GEMS_CURRENCY // the currency associated with this pack
	);
	
	public static final VirtualCurrencyPack GEMS_PACK_PROMO1 = new VirtualCurrencyPack(
			"60 Gems", // name
			"60 Gems to speed up game play.", // description
			"gems_5", // item id
			GEMS_PACK_PROMO1_PRODUCT_ID,
			19.99, // the price of the pack in real money
			60, // the amount of currency the pack gives
			GEMS_CURRENCY // the currency associated with this pack
	);
	
	public static final VirtualCurrencyPack GEMS_PACK_PROMO2 = new VirtualCurrencyPack(
			"350 Gems", // name
			"350 Gems to speed up game play.", // description
			"gems_6", // item id
			GEMS_PACK_PROMO2_PRODUCT_ID,
			99.99, // the price of the pack in real money
			350, // the amount of currency the pack gives
			GEMS_CURRENCY // the currency associated with this pack
	);




	@Override
	public VirtualCurrency[] getVirtualCurrencies() {
		return new VirtualCurrency[]{
				COINS_CURRENCY,
				GEMS_CURRENCY
		};
	}

	@Override
	public VirtualCurrencyPack[] getVirtualCurrencyPacks() {
		return new VirtualCurrencyPack[]{
				COINS_PACK_1,
				COINS_PACK_2,
				COINS_PACK_3,
				COINS_PACK_4,
				COINS_PACK_5,
				COINS_PACK_6,
				GEMS_PACK_1,
				GEMS_PACK_2,
				GEMS_PACK_3,
				GEMS_PACK_4,
				GEMS_PACK_5,
				GEMS_PACK_6,
				GEMS_PACK_PROMONEWBIE,
				GEMS_PACK_PROMO1,
				GEMS_PACK_PROMO2
		};
	}

	@Override
	public VirtualGood[] getVirtualGoods() {
		return new VirtualGood[]{
			};
	}

	@Override
	public VirtualCategory[] getVirtualCategories() {
		return new VirtualCategory[]{
				GENERAL_CATEGORY
		};
	}

	@Override
	public GoogleMarketItem[] getGoogleManagedItems() {
		return new GoogleMarketItem[]{
			};
	}
}

# Writes the app's placeholder art: one solid shape per drawable, each in its own colour.
# Run once from the project root: python3 build/placeholders.py (the PNGs are committed).
import struct, zlib

def png(path, w, h, rgba, circle):
    rows = b''
    for y in range(h):
        row = b'\x00'
        for x in range(w):
            inside = not circle or (x - w / 2 + .5) ** 2 + (y - h / 2 + .5) ** 2 <= (min(w, h) / 2) ** 2
            row += bytes(rgba) if inside else b'\x00\x00\x00\x00'
        rows += row
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))

icons = {  # round icons, 24 px
    'baseline_favorite_red_24': (229, 57, 53), 'baseline_favorite_white_24': (255, 255, 255),
    'baseline_grid_view_24': (126, 87, 194), 'baseline_home_24': (30, 136, 229),
    'baseline_refresh_24': (0, 172, 193), 'baseline_replay_circle_filled_24': (255, 112, 67),
    'baseline_sports_soccer_24': (67, 160, 71), 'ic_baseline_exit': (198, 40, 40),
    'ic_movie': (255, 179, 0), 'ic_play_circle_outline_black_24dp': (38, 50, 56),
    'ic_series': (216, 27, 96), 'ic_tv': (94, 53, 177), 'ic_baseline_cancel_24': (120, 144, 156),
}
pictures = {  # rectangles, 64 x 36 px
    'catagory': (69, 90, 100), 'football': (46, 125, 50), 'login_guide': (84, 110, 122),
    'login_guide_eng': (55, 71, 79), 'seemore_channel': (0, 121, 107), 'shimmer_item_flim': (97, 97, 97),
    'showmore': (109, 76, 65), 'under_eighteen': (183, 28, 28), 'banner': (21, 101, 192),
    'gener_bg1': (173, 20, 87), 'gener_bg2': (106, 27, 154), 'gener_bg3': (40, 53, 147),
    'gener_bg4': (2, 119, 189), 'gener_bg5': (0, 105, 92), 'gener_bg6': (85, 139, 47), 'gener_bg7': (239, 108, 0),
}
logos = {'logo': (255, 193, 7), 'logo_white': (250, 250, 250)}
for name, rgb in icons.items():
    png(f'src/main/res/drawable/{name}.png', 24, 24, rgb + (255,), True)
for name, rgb in pictures.items():
    png(f'src/main/res/drawable/{name}.png', 64, 36, rgb + (255,), False)
for name, rgb in logos.items():
    png(f'src/main/res/drawable/{name}.png', 48, 48, rgb + (255,), True)
png('src/main/res/mipmap-mdpi/ic_launcher.png', 48, 48, (255, 193, 7, 255), True)
